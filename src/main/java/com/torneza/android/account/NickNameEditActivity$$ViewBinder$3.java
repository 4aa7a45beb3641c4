/*
 * Forwards a click on its bound view to the activity's clear handler, which empties the nickname
 * field. The debouncing base class filters out rapid repeat clicks first.
 */
package com.torneza.android.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NickNameEditActivity$$ViewBinder$3 extends DebouncingOnClickListener {
    final NickNameEditActivity$$ViewBinder binder;
    final NickNameEditActivity activity;

    NickNameEditActivity$$ViewBinder$3(NickNameEditActivity$$ViewBinder binder,  NickNameEditActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClearClicked();
    }
}
