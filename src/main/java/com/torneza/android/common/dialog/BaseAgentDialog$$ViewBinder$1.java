/*
 * Routes a click on the close view to BaseAgentDialog.onClick with the clicked view. It goes
 * through ButterKnife's debouncing listener, which drops a repeat click that arrives before the
 * first one has been handled.
 */
package com.torneza.android.common.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BaseAgentDialog$$ViewBinder$1 extends DebouncingOnClickListener {
  final BaseAgentDialog$$ViewBinder binder;
  final BaseAgentDialog target;

  BaseAgentDialog$$ViewBinder$1(BaseAgentDialog$$ViewBinder binder, BaseAgentDialog target)
  {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view)
  {
    this.target.onClick(view);
  }
}
