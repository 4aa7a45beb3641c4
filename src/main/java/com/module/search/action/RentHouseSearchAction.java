/*
 * Rental search: the base flow with "zufang" as search type and history list, its own title text,
 * and TenementListActivity as the target.
 */
package com.module.search.action;

import android.content.Context;
import android.content.Intent;

import com.cydetec.sh.android.R;
import com.module.house.rent.list.TenementListActivity;

public class RentHouseSearchAction extends BaseSearchHouseAction {

    public RentHouseSearchAction(Context context) {
        super(context);
    }

    @Override
    public void resetAdapter() {
        super.resetAdapter();
        this.titleRes = R.string.search_rent_tip;
        // Replaces the intent built by super.resetAdapter.
        launchIntent = new Intent(context, TenementListActivity.class);
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);

    }

    @Override
    protected String getSearchType() {
        return "zufang";
    }
}
