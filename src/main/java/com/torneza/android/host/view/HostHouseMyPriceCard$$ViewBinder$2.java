/*
 * Debounced click listener that calls onPriceHighClicked on the card it was built with; the binder
 * attaches it to one view, and DebouncingOnClickListener filters out taps fired in quick
 * succession before doClick runs.
 */
package com.torneza.android.host.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HostHouseMyPriceCard$$ViewBinder$2 extends DebouncingOnClickListener {
    final HostHouseMyPriceCard$$ViewBinder binder;
    final HostHouseMyPriceCard target;

    HostHouseMyPriceCard$$ViewBinder$2(HostHouseMyPriceCard$$ViewBinder hostHouseMyPriceCard_ViewBinder, HostHouseMyPriceCard hostHouseMyPriceCard) {
        this.binder = hostHouseMyPriceCard_ViewBinder;
        this.target = hostHouseMyPriceCard;
    }

    @Override
    public void doClick(View view) {
        // The view argument is ignored, so the card method takes no input from the tapped view.
        this.target.onPriceHighClicked();
    }
}
