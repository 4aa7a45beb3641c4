/*
 * Submit-button listener that calls the target's submitOnClick. Because it extends
 * DebouncingOnClickListener, the library filters rapid repeated taps before doClick runs.
 */
package com.torneza.android.secondhouse.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FilterRoomOptionsView$$ViewBinder$2 extends DebouncingOnClickListener {
    final FilterRoomOptionsView$$ViewBinder binder;
    final FilterRoomOptionsView target;

    FilterRoomOptionsView$$ViewBinder$2(FilterRoomOptionsView$$ViewBinder binder, FilterRoomOptionsView target) {
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.submitOnClick();
    }
}
