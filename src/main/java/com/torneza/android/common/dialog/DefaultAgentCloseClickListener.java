/*
 * Passes each click that DebouncingOnClickListener lets through to the dialog's onCloseClicked,
 * which dismisses the dialog.
 */
package com.torneza.android.common.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DefaultAgentCloseClickListener extends DebouncingOnClickListener {
  final DefaultAgentDialog$$ViewBinder binder;
  final DefaultAgentDialog dialog;

  DefaultAgentCloseClickListener(DefaultAgentDialog$$ViewBinder binder, DefaultAgentDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    // Reached only after the base class's debounce check has accepted the click.
    dialog.onCloseClicked();
  }
}
