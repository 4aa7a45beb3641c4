/*
 * Forwards a click on its bound view to the activity's cancel handler, which closes the screen.
 * The debouncing base class filters out rapid repeat clicks first.
 */
package com.torneza.android.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NickNameEditActivity$$ViewBinder$2 extends DebouncingOnClickListener {
    final NickNameEditActivity$$ViewBinder binder;
    final NickNameEditActivity activity;

    NickNameEditActivity$$ViewBinder$2(NickNameEditActivity$$ViewBinder binder,  NickNameEditActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onCancelClicked();
    }
}
