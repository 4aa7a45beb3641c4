/*
 * Debounced click handler for the parent-say tip text of SchoolParentSayView, forwarding each
 * accepted click to the target's hint dialog with its OK button.
 */
package com.torneza.android.schoolhouse.view.card;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ParentSayTipClickListener extends DebouncingOnClickListener {
  final SchoolParentSayView$$ViewBinder binder;
  final SchoolParentSayView targetView;

  ParentSayTipClickListener(SchoolParentSayView$$ViewBinder binder, SchoolParentSayView targetView) {
    this.binder = binder;
    this.targetView = targetView;
  }

  @Override public void doClick(View view) {
    targetView.showParentSayTipDialog();
  }
}
