/*
 * Passes a grid item click with all four arguments straight to the target's gridViewOnItemClick,
 * which reads the checkbox from the clicked cell and the option at that position.
 */
package com.torneza.android.secondhouse.view;

import android.view.View;
import android.widget.AdapterView;

class MoreGridItemClickListener implements AdapterView.OnItemClickListener {
  private final FilterMoreOptionsView$$ViewBinder binder;
  private final FilterMoreOptionsView target;

  MoreGridItemClickListener(FilterMoreOptionsView$$ViewBinder binder,
      FilterMoreOptionsView target) {
    this.binder = binder;
    this.target = target;
  }

  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    target.gridViewOnItemClick(parent, view, position, id);
  }
}
