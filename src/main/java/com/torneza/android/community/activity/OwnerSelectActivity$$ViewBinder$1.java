/*
 * Debounced click listener that calls goToSell on the bound activity when the sell view is tapped.
 */
package com.torneza.android.community.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OwnerSelectActivity$$ViewBinder$1 extends DebouncingOnClickListener {
    final OwnerSelectActivity$$ViewBinder binder;
    final OwnerSelectActivity activity;

    /**
     * The binder is only stored; the click is delivered to the activity reference.
     */
    OwnerSelectActivity$$ViewBinder$1(OwnerSelectActivity$$ViewBinder binder, OwnerSelectActivity owner) {
        this.binder = binder;
        activity = owner;
    }

    @Override
    public void doClick(View paramView) {
        activity.goToSell();
    }
}
