/*
 * Forwards a debounced click on the second bound view to HouseNoAgentDialog.onClick, whose switch
 * dismisses the dialog for that view's id.
 */
package com.torneza.android.secondhouse.view.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HouseNoAgentDialog$$ViewBinder$2 extends DebouncingOnClickListener {
    final HouseNoAgentDialog$$ViewBinder binder;
    final HouseNoAgentDialog target;

    HouseNoAgentDialog$$ViewBinder$2(HouseNoAgentDialog$$ViewBinder binder, HouseNoAgentDialog houseNoAgentDialog) {
        this.binder = binder;
        target = houseNoAgentDialog;
    }

    @Override
    public void doClick(View view) {
        target.onClick(view);
    }
}
