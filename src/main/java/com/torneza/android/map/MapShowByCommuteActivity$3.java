/*
 * Drawer listener added once and kept whichever view fills the drawer. Opening marks a confirm as
 * pending; closing confirms the house filter only if the filter's own finish callback has not
 * already cleared that flag, so one selection triggers one search.
 */
package com.torneza.android.map;

import android.support.v4.widget.DrawerLayout;
import android.view.View;

class MapShowByCommuteActivity$3 implements DrawerLayout.DrawerListener {
    final MapShowByCommuteActivity activity;

    MapShowByCommuteActivity$3(MapShowByCommuteActivity mapShowByCommuteActivity) {
        this.activity = mapShowByCommuteActivity;
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        this.activity.filterView.onFilterShow();
        this.activity.filterPending = true;
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        if (this.activity.filterPending) {
            this.activity.filterView.onFilterConfirm();
        }
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }
}
