/*
 * Passes each click that DebouncingOnClickListener lets through to the dialog's goToSell, which
 * opens the sell screen.
 */
package com.torneza.android.common.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OwnerGoToSellClickListener extends DebouncingOnClickListener {
  final OwnerDialog$$ViewBinder binder;
  final OwnerDialog dialog;

  OwnerGoToSellClickListener(OwnerDialog$$ViewBinder binder, OwnerDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    // Reached only after the base class's debounce check has accepted the click.
    dialog.goToSell();
  }
}
