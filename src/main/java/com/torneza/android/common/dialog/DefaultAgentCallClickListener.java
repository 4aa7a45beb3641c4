/*
 * Passes each click that DebouncingOnClickListener lets through to the dialog's
 * onCallAgentClicked, so rapid repeated taps do not all reach it.
 */
package com.torneza.android.common.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DefaultAgentCallClickListener extends DebouncingOnClickListener {
  final DefaultAgentDialog$$ViewBinder binder;
  final DefaultAgentDialog dialog;

  DefaultAgentCallClickListener(DefaultAgentDialog$$ViewBinder binder, DefaultAgentDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    // Reached only after the base class's debounce check has accepted the click.
    dialog.onCallAgentClicked();
  }
}
