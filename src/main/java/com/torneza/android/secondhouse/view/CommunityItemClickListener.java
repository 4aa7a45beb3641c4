/*
 * Relays a click on a row of the community option list to the target's roomCountOnItemClick,
 * passing the row view and its adapter position so the target can read the row's holder tag.
 */
package com.torneza.android.secondhouse.view;

import android.view.View;
import android.widget.AdapterView;

class CommunityItemClickListener implements AdapterView.OnItemClickListener {
  private final FilterCommunityOptionView$$ViewBinder binder;
  private final FilterCommunityOptionView target;

  CommunityItemClickListener(FilterCommunityOptionView$$ViewBinder binder,
      FilterCommunityOptionView target) {
    this.binder = binder;
    this.target = target;
  }

  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    target.roomCountOnItemClick(view, position);
  }
}
