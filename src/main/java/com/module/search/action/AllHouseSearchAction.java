/*
 * Search-all action that reuses the second-hand search and its "ershoufang" history, and only
 * swaps in its own title and launch intent.
 */
package com.module.search.action;

import android.content.Context;
import android.content.Intent;

import com.framework.component.module.secondhand.list.SecondHandListActivity;
import com.cydetec.sh.android.R;

/**
 * 全部搜索.
 * 实际上只是重置Intent
 */
public class AllHouseSearchAction extends SecondHandHouseSearchAction {
    public AllHouseSearchAction(Context context) {
        super(context);
    }

    @Override
    public void resetAdapter() {
        super.resetAdapter();
        this.titleRes = R.string.input_community_name_prompt;
        // Replaces whatever intent the parent set, so any extras put on that intent are discarded.
        launchIntent = new Intent(context, SecondHandListActivity.class);
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
    }

    @Override
    protected String getSearchType() {
        return "ershoufang";
    }
}
