/*
 * Click handler for the commute text at the bottom of the screen; it swaps the drawer's content
 * and listener over to the commute filter view, loads the current commute filter into it, and
 * opens the drawer from the end edge.
 */
package com.torneza.android.map;

import android.support.v4.view.GravityCompat;
import android.view.View;

class MapShowByCommuteActivity$2 implements View.OnClickListener {
    final MapShowByCommuteActivity activity;

    MapShowByCommuteActivity$2(MapShowByCommuteActivity mapShowByCommuteActivity) {
        this.activity = mapShowByCommuteActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.mFlFilter.removeAllViews();
        this.activity.mDrawerLayout.removeDrawerListener(this.activity.filterView);
        this.activity.mDrawerLayout.addDrawerListener(this.activity.commuteFilterView);
        this.activity.commuteFilterView.bindData(this.activity.commuteFilter);
        this.activity.mFlFilter.addView(this.activity.commuteFilterView);
        this.activity.mDrawerLayout.openDrawer(GravityCompat.END);
    }
}
