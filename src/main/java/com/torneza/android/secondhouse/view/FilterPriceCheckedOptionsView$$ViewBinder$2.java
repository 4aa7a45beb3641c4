/*
 * Passes confirm button clicks to the checked-options view's btnSureOnClick. Because it extends
 * DebouncingOnClickListener, repeat clicks in quick succession are filtered out, so one tap gives
 * one confirm.
 */
package com.torneza.android.secondhouse.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FilterPriceCheckedOptionsView$$ViewBinder$2 extends DebouncingOnClickListener {
  final FilterPriceCheckedOptionsView$$ViewBinder binder;
  final FilterPriceCheckedOptionsView target;

  FilterPriceCheckedOptionsView$$ViewBinder$2(FilterPriceCheckedOptionsView$$ViewBinder binder, FilterPriceCheckedOptionsView target) {
    super();
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    this.target.btnSureOnClick();
  }
}
