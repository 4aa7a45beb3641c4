/*
 * Forwards a debounced click on the view bound to onViewClicked into
 * MoreFocusInfoDialog.onViewClicked, which dismisses the dialog.
 */
package com.torneza.android.secondhouse.view.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MoreFocusInfoDialog$$ViewBinder$1 extends DebouncingOnClickListener {
    final MoreFocusInfoDialog$$ViewBinder binder;
    final MoreFocusInfoDialog target;

    MoreFocusInfoDialog$$ViewBinder$1(MoreFocusInfoDialog$$ViewBinder binder, MoreFocusInfoDialog moreFocusInfoDialog) {
        this.binder = binder;
        target = moreFocusInfoDialog;
    }

    @Override
    public void doClick(View view) {
        target.onViewClicked();
    }
}
