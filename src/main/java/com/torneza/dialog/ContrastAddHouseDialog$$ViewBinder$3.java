/*
 * The binder attaches this listener to the followed-house view. After its debouncing base filters
 * rapid repeat taps, doClick calls the dialog's onFollowedButtonClicked.
 */
package com.torneza.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ContrastAddHouseDialog$$ViewBinder$3 extends DebouncingOnClickListener {
    final ContrastAddHouseDialog$$ViewBinder binder;
    final ContrastAddHouseDialog target;

    ContrastAddHouseDialog$$ViewBinder$3(ContrastAddHouseDialog$$ViewBinder binder, ContrastAddHouseDialog target) {
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.onFollowedButtonClicked();
    }
}
