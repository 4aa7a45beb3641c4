/*
 * Forwards a debounced click on the view bound as mTvCallCustomerHint to
 * HouseNoAgentDialog.onClick, which tells the two bound views apart by id.
 */
package com.torneza.android.secondhouse.view.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HouseNoAgentDialog$$ViewBinder$1 extends DebouncingOnClickListener {
    final HouseNoAgentDialog$$ViewBinder binder;
    final HouseNoAgentDialog target;

    HouseNoAgentDialog$$ViewBinder$1(HouseNoAgentDialog$$ViewBinder binder, HouseNoAgentDialog houseNoAgentDialog) {
        this.binder = binder;
        target = houseNoAgentDialog;
    }

    @Override
    public void doClick(View view) {
        target.onClick(view);
    }
}
