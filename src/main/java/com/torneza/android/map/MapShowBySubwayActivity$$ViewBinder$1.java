/*
 * Holds the subway map binder and the activity it bound. DebouncingOnClickListener hands the
 * clicks it accepts to doClick, which passes them on to the activity.
 */
package com.torneza.android.map;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/** Routes clicks on tv_location to locClicked. */
class MapShowBySubwayActivity$$ViewBinder$1 extends DebouncingOnClickListener {
    final MapShowBySubwayActivity$$ViewBinder binder;
    final MapShowBySubwayActivity target;

    MapShowBySubwayActivity$$ViewBinder$1(MapShowBySubwayActivity$$ViewBinder binder, MapShowBySubwayActivity target) {
        this.binder = binder;
        this.target = target;
    }

    /**
     * Rapid repeated taps are dropped by the debouncing base class before they reach this method.
     */
    @Override
    public void doClick(View p0) {
        this.target.locClicked();
    }
}
