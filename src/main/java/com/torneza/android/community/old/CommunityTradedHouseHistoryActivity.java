/*
 * Community traded-house list that reuses TradedHosueListActivity. It fills the parent's request
 * with the intent's community and city ids and gives the screen its own title.
 */
package com.torneza.android.community.old;

import android.os.Bundle;

import com.torneza.android.R;
import com.torneza.android.tradedhouse.activity.TradedHosueListActivity;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.middlewarelibrary.util.UIUtils;

/**
 * @描述 小区已成交房源列表页
 */

public class CommunityTradedHouseHistoryActivity extends TradedHosueListActivity {


    @Override
    protected void initIntentData(Bundle bundle) {
        requestInfo.community_id = Tools.trim(bundle.getString("id"));
        // Unlike the community id, the city id is stored untrimmed. It stays null when the intent
        // has no "cityId".
        requestInfo.city_id = bundle.getString("cityId");
    }

    @Override
    protected void initTitleAndFilter() {
        super.initTitleAndFilter();
        // Runs after the parent's setup, so this title replaces whatever the parent set.
        mTitleBar.setTitle(UIUtils.getString(R.string.record_house_bargain));
    }

}
