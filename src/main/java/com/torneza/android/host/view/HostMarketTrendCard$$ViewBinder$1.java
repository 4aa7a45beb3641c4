package com.torneza.android.host.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener for the report link. It forwards to onTvMonthReportClicked, and
 * DebouncingOnClickListener drops repeat clicks that come before the previous one is handled.
 */
class HostMarketTrendCard$$ViewBinder$1 extends DebouncingOnClickListener {
    final /* synthetic */ HostMarketTrendCard$$ViewBinder this$0;
    final /* synthetic */ HostMarketTrendCard val$target;

    HostMarketTrendCard$$ViewBinder$1(HostMarketTrendCard$$ViewBinder this$0, HostMarketTrendCard hostMarketTrendCard) {
        this.this$0 = this$0;
        this.val$target = hostMarketTrendCard;
    }

    @Override
    public void doClick(View view) {
        this.val$target.onTvMonthReportClicked();
    }
}
