package com.torneza.android.datachannel;

import android.os.Bundle;

import com.torneza.android.common.search.SearchHouseSuggestActivity;
import com.torneza.android.community.old.CommunityListActivity;

/**
 * The market screen's search: the house search on its community channel, whose pick (a
 * district, business circle or community suggestion, or typed text) comes back as result 0.
 */
public class SearchDataChannelSuggestActivity extends SearchHouseSuggestActivity {

    @Override
    protected void initIntentData(Bundle bundle) {
        bundle.putString("from", CommunityListActivity.class.getSimpleName());
        super.initIntentData(bundle);
    }

    /** The market reads the searched text under "data"; the community channel hands it back as "name". */
    @Override
    public void backForResult(Class<?> cls, Bundle bundle, int requestCode) {
        bundle.putString("data", bundle.getString("name"));
        super.backForResult(cls, bundle, requestCode);
    }
}
