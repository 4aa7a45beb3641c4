/*
 * Sends confirm button clicks to FilterPriceOptionsView.btnSureOnClick. Extending
 * DebouncingOnClickListener means rapid repeat clicks are ignored, so one tap gives one range
 * report.
 */
package com.torneza.android.secondhouse.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FilterPriceOptionsView$$ViewBinder$2 extends DebouncingOnClickListener {
  final FilterPriceOptionsView$$ViewBinder binder;
  final FilterPriceOptionsView target;

  FilterPriceOptionsView$$ViewBinder$2(FilterPriceOptionsView$$ViewBinder binder, FilterPriceOptionsView target) {
    super();
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    this.target.btnSureOnClick();
  }
}
