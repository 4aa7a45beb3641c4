/*
 * Item-click listener for the second list the binder wires up. It ignores the adapter view, row
 * view and id and passes only the tapped position to
 * FilterAreaOptionsView.onDistrictListItemClick.
 */
package com.torneza.android.secondhouse.view;

import android.view.View;
import android.widget.AdapterView;

class FilterAreaOptionsView$$ViewBinder$2 implements AdapterView.OnItemClickListener {
  final FilterAreaOptionsView$$ViewBinder binder;
  final FilterAreaOptionsView target;

  FilterAreaOptionsView$$ViewBinder$2(FilterAreaOptionsView$$ViewBinder binder, FilterAreaOptionsView target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    target.onDistrictListItemClick(position);
  }
}
