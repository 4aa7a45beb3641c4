/*
 * Routes taps on the confirm button to the target's btnSureOnClick; the debounced base class keeps
 * a quick double tap from reporting the selection twice.
 */
package com.torneza.android.secondhouse.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MoreSureClickListener extends DebouncingOnClickListener {
  private final FilterMoreOptionsView$$ViewBinder binder;
  private final FilterMoreOptionsView target;

  MoreSureClickListener(FilterMoreOptionsView$$ViewBinder binder,
      FilterMoreOptionsView target) {
    this.binder = binder;
    this.target = target;
  }

  @Override public void doClick(View view) {
    target.btnSureOnClick();
  }
}
