/*
 * Community search: the base flow with "xiaoqu" as search type and history list, opening
 * CommunityListActivity instead of the second-hand list.
 */
package com.module.search.action;

import android.content.Context;
import android.content.Intent;

import com.framework.component.module.community.activity.CommunityListActivity;

public class CommunitySearchAction extends BaseSearchHouseAction {
    public CommunitySearchAction(Context context) {
        super(context);
    }

    @Override
    public void resetAdapter() {
        super.resetAdapter();
        // Replaces the parent's intent after super.resetAdapter has built everything else.
        launchIntent = new Intent(context, CommunityListActivity.class);
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
    }

    @Override
    protected String getSearchType() {
        return "xiaoqu";
    }
}
