/*
 * The binder attaches this listener to the cancel view. After its debouncing base filters rapid
 * repeat taps, doClick calls the dialog's onCancelClicked.
 */
package com.torneza.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ContrastAddHouseDialog$$ViewBinder$1 extends DebouncingOnClickListener {
    final ContrastAddHouseDialog$$ViewBinder binder;
    final ContrastAddHouseDialog target;

    ContrastAddHouseDialog$$ViewBinder$1(ContrastAddHouseDialog$$ViewBinder binder, ContrastAddHouseDialog target) {
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.onCancelClicked();
    }
}
