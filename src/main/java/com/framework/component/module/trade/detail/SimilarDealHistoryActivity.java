package com.framework.component.module.trade.detail;

import android.text.TextUtils;

import com.cydetec.sh.android.bean.Sold;
import com.framework.component.module.trade.activity.HouseTradeListActivity;

/**
 * Traded houses like a sold one: entryType 1 and 3 list its community's deals, 2 its plate's.
 * The sold house comes in the "data_sold" extra.
 */
public class SimilarDealHistoryActivity extends HouseTradeListActivity {

    public static final int ENTRY_COMMUNITY = 1;
    public static final int ENTRY_PLATE = 2;

    @Override
    protected void readIntentParams() {
        super.readIntentParams();
        Sold sold = (Sold) getIntent().getSerializableExtra("data_sold");
        if (sold == null) {
            return;
        }
        if (!TextUtils.isEmpty(sold.cityCode)) {
            cityCode = sold.cityCode;
        }
        if (getIntent().getIntExtra("entryType", ENTRY_COMMUNITY) == ENTRY_PLATE) {
            filterParams.put("plateSpelling", sold.plateSpelling);
        } else {
            communityId = sold.propertyNo;
        }
    }
}
