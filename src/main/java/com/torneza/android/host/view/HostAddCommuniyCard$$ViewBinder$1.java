/*
 * Click listener that the view binder installs on the add-community button;
 * DebouncingOnClickListener drops rapid repeat taps and passes accepted ones to
 * onTvHostCenterClicked.
 */
package com.torneza.android.host.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HostAddCommuniyCard$$ViewBinder$1 extends DebouncingOnClickListener {
    final HostAddCommuniyCard$$ViewBinder binder;
    final HostAddCommuniyCard target;

    HostAddCommuniyCard$$ViewBinder$1(HostAddCommuniyCard$$ViewBinder binder, HostAddCommuniyCard hostAddCommuniyCard) {
        this.binder = binder;
        this.target = hostAddCommuniyCard;
    }

    @Override
    public void doClick(View view) {
        this.target.onTvHostCenterClicked();
    }
}
