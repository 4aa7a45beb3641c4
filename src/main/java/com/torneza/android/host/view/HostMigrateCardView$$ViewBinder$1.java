/*
 * Click listener that the binder attaches to the migrate image. DebouncingOnClickListener drops
 * clicks that arrive in quick succession and hands accepted ones to doClick, which calls the
 * card's onIvMigrateClicked.
 */
package com.torneza.android.host.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HostMigrateCardView$$ViewBinder$1 extends DebouncingOnClickListener {
    final HostMigrateCardView$$ViewBinder binder;
    final HostMigrateCardView target;

    HostMigrateCardView$$ViewBinder$1(HostMigrateCardView$$ViewBinder binder, HostMigrateCardView hostMigrateCardView) {
        this.binder = binder;
        this.target = hostMigrateCardView;
    }

    @Override
    public void doClick(View view) {
        this.target.onIvMigrateClicked();
    }
}
