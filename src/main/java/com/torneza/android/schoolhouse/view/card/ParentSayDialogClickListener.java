/*
 * Debounced click handler for the "show all" view of SchoolParentSayView; each accepted click
 * opens that view's dialog listing every stored comment.
 */
package com.torneza.android.schoolhouse.view.card;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ParentSayDialogClickListener extends DebouncingOnClickListener {
  final SchoolParentSayView$$ViewBinder binder;
  final SchoolParentSayView targetView;

  ParentSayDialogClickListener(SchoolParentSayView$$ViewBinder binder, SchoolParentSayView targetView) {
    this.binder = binder;
    this.targetView = targetView;
  }

  @Override public void doClick(View view) {
    targetView.showAllParentSayDialog();
  }
}
