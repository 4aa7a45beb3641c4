/*
 * Sends a click on the close view to BaseSingleAgentDialog.onCloseClicked. It goes through
 * ButterKnife's debouncing listener, which ignores a second click that arrives before the first
 * one has been handled.
 */
package com.torneza.android.common.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BaseSingleAgentDialog$$ViewBinder$1 extends DebouncingOnClickListener {
  final BaseSingleAgentDialog$$ViewBinder binder;
  final BaseSingleAgentDialog target;

  BaseSingleAgentDialog$$ViewBinder$1(BaseSingleAgentDialog$$ViewBinder binder, BaseSingleAgentDialog target)
  {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view)
  {
    this.target.onCloseClicked();
  }
}
