/*
 * Debounced click listener that calls closeOwnerActivity on the bound activity, finishing it, when
 * the close view is tapped.
 */
package com.torneza.android.community.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OwnerSelectActivity$$ViewBinder$3 extends DebouncingOnClickListener {
    final OwnerSelectActivity$$ViewBinder binder;
    final OwnerSelectActivity activity;

    /**
     * The binder is only stored; the click is delivered to the activity reference.
     */
    OwnerSelectActivity$$ViewBinder$3(OwnerSelectActivity$$ViewBinder binder, OwnerSelectActivity owner) {
        this.binder = binder;
        activity = owner;
    }

    @Override
    public void doClick(View view) {
        activity.closeOwnerActivity();
    }
}
