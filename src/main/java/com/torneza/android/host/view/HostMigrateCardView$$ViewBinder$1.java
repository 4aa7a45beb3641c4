package com.torneza.android.host.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener for the migrate image. It forwards to onIvMigrateClicked, and
 * DebouncingOnClickListener drops repeat clicks that come before the previous one is handled.
 */
class HostMigrateCardView$$ViewBinder$1 extends DebouncingOnClickListener {
    final /* synthetic */ HostMigrateCardView$$ViewBinder this$0;
    final /* synthetic */ HostMigrateCardView val$target;

    HostMigrateCardView$$ViewBinder$1(HostMigrateCardView$$ViewBinder this$0, HostMigrateCardView hostMigrateCardView) {
        this.this$0 = this$0;
        this.val$target = hostMigrateCardView;
    }

    @Override
    public void doClick(View view) {
        this.val$target.onIvMigrateClicked();
    }
}
