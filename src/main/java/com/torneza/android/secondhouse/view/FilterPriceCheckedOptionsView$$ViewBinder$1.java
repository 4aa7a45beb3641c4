/*
 * Forwards item clicks from the price list to the checked-options view, passing on only the
 * clicked row's view and position and dropping the parent and row id.
 */
package com.torneza.android.secondhouse.view;

import android.view.View;
import android.widget.AdapterView;

class FilterPriceCheckedOptionsView$$ViewBinder$1 implements AdapterView.OnItemClickListener {
  final FilterPriceCheckedOptionsView$$ViewBinder binder;
  final FilterPriceCheckedOptionsView target;

  FilterPriceCheckedOptionsView$$ViewBinder$1(FilterPriceCheckedOptionsView$$ViewBinder binder, FilterPriceCheckedOptionsView target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    this.target.priceListOnItemClick(view, position);
  }
}
