/*
 * Forwards a click on its bound view to the activity's save handler. The debouncing base class
 * drops rapid repeat clicks before doClick runs, so one tap starts one save.
 */
package com.torneza.android.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NickNameEditActivity$$ViewBinder$1  extends DebouncingOnClickListener {
    final NickNameEditActivity$$ViewBinder binder;
    final NickNameEditActivity activity;

    NickNameEditActivity$$ViewBinder$1(NickNameEditActivity$$ViewBinder binder,  NickNameEditActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onSaveClicked();
    }
}
