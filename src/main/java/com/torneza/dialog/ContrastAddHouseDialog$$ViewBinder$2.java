/*
 * The binder attaches this listener to the see-record view. After its debouncing base filters
 * rapid repeat taps, doClick calls the dialog's onSeeRecorButtonClicked.
 */
package com.torneza.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ContrastAddHouseDialog$$ViewBinder$2 extends DebouncingOnClickListener {
    final ContrastAddHouseDialog$$ViewBinder binder;
    final ContrastAddHouseDialog target;

    ContrastAddHouseDialog$$ViewBinder$2(ContrastAddHouseDialog$$ViewBinder binder, ContrastAddHouseDialog target) {
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.onSeeRecorButtonClicked();
    }
}
