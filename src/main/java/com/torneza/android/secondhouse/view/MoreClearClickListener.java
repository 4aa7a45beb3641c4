/*
 * Routes taps on the clear button to the target's btnClearOnClick, with ButterKnife's debouncing
 * dropping taps that arrive before its pending re-enable runs.
 */
package com.torneza.android.secondhouse.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MoreClearClickListener extends DebouncingOnClickListener {
  private final FilterMoreOptionsView$$ViewBinder binder;
  private final FilterMoreOptionsView target;

  MoreClearClickListener(FilterMoreOptionsView$$ViewBinder binder,
      FilterMoreOptionsView target) {
    this.binder = binder;
    this.target = target;
  }

  @Override public void doClick(View view) {
    target.btnClearOnClick();
  }
}
