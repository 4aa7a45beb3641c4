/*
 * Click listener that the binder attaches to the month-report view. DebouncingOnClickListener
 * drops clicks that arrive in quick succession and hands accepted ones to doClick, which calls the
 * card's onTvMonthReportClicked.
 */
package com.torneza.android.host.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HostMarketTrendCard$$ViewBinder$1 extends DebouncingOnClickListener {
    final HostMarketTrendCard$$ViewBinder binder;
    final HostMarketTrendCard target;

    HostMarketTrendCard$$ViewBinder$1(HostMarketTrendCard$$ViewBinder binder, HostMarketTrendCard hostMarketTrendCard) {
        this.binder = binder;
        this.target = hostMarketTrendCard;
    }

    @Override
    public void doClick(View view) {
        this.target.onTvMonthReportClicked();
    }
}
