/*
 * Forwards price list item clicks to FilterPriceOptionsView.priceListOnItemClick with only the
 * position, since that handler selects by index and never reads the row view.
 */
package com.torneza.android.secondhouse.view;

import android.view.View;
import android.widget.AdapterView;

class FilterPriceOptionsView$$ViewBinder$1 implements AdapterView.OnItemClickListener {
  final FilterPriceOptionsView$$ViewBinder binder;
  final FilterPriceOptionsView target;

  FilterPriceOptionsView$$ViewBinder$1(FilterPriceOptionsView$$ViewBinder binder, FilterPriceOptionsView target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    this.target.priceListOnItemClick(position);
  }
}
