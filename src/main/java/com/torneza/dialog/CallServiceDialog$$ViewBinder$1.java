/*
 * The binder attaches this listener to the cancel view. Its debouncing base filters rapid repeat
 * taps, then doClick calls the dialog's onCancelClicked.
 */
package com.torneza.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CallServiceDialog$$ViewBinder$1 extends DebouncingOnClickListener {
    final CallServiceDialog$$ViewBinder binder;
    final CallServiceDialog target;

    CallServiceDialog$$ViewBinder$1(CallServiceDialog$$ViewBinder binder, CallServiceDialog target) {
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.onCancelClicked();
    }
}
