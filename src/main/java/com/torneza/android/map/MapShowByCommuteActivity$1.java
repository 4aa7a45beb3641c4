/*
 * Title bar image action for the filter icon: a tap runs the base action's own handling first,
 * then asks the activity to open the house filter drawer.
 */
package com.torneza.android.map;

import android.view.View;

import com.torneza.middlewarelibrary.view.MyTitleBar;

class MapShowByCommuteActivity$1 extends MyTitleBar.ImageAction {
    final MapShowByCommuteActivity activity;

    MapShowByCommuteActivity$1(MapShowByCommuteActivity mapShowByCommuteActivity, int drawable) {
        super(drawable);
        this.activity = mapShowByCommuteActivity;
    }

    @Override
    public void performAction(View v) {
        super.performAction(v);
        this.activity.showFilterDrawer();
    }
}
