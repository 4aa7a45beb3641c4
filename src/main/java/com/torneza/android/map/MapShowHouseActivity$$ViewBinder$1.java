/*
 * A Butter Knife click listener that the binder attaches to the location button.
 * DebouncingOnClickListener drops rapid repeat taps before doClick forwards the tap to the bound
 * activity.
 */
package com.torneza.android.map;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/** Routes clicks on gps_img to locClicked. */
class MapShowHouseActivity$$ViewBinder$1 extends DebouncingOnClickListener {
    final MapShowHouseActivity$$ViewBinder binder;
    /**
     * This is the activity handed to bind, kept so that doClick can call its handler.
     */
    final MapShowHouseActivity target;

    MapShowHouseActivity$$ViewBinder$1(MapShowHouseActivity$$ViewBinder binder, MapShowHouseActivity target) {
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(View p0) {
        this.target.locClicked();
    }
}
