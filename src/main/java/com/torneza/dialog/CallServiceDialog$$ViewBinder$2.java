/*
 * The binder attaches this listener to the call view. Its debouncing base filters rapid repeat
 * taps, then doClick calls the dialog's onTakePicClicked.
 */
package com.torneza.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CallServiceDialog$$ViewBinder$2 extends DebouncingOnClickListener {
    final CallServiceDialog$$ViewBinder binder;
    final CallServiceDialog target;

    CallServiceDialog$$ViewBinder$2(CallServiceDialog$$ViewBinder binder, CallServiceDialog target) {
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.onTakePicClicked();
    }
}
