/*
 * Click listener that the view binder attaches to the locate button; ButterKnife's debouncing base
 * drops rapid repeat clicks, and each accepted click calls the bound activity's locClicked.
 */
package com.torneza.android.map;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MapShowByCommuteActivity$$ViewBinder$1 extends DebouncingOnClickListener {
    final MapShowByCommuteActivity$$ViewBinder binder;
    final MapShowByCommuteActivity target;

    MapShowByCommuteActivity$$ViewBinder$1(MapShowByCommuteActivity$$ViewBinder binder, MapShowByCommuteActivity mapShowByCommuteActivity) {
        this.binder = binder;
        this.target = mapShowByCommuteActivity;
    }

    @Override
    public void doClick(View p0) {
        this.target.locClicked();
    }
}
