/*
 * Click listener that the view binder installs on the search view; the debouncing base class
 * filters rapid repeat taps, and each accepted tap calls the activity's goToSearch.
 */
package com.torneza.android.schoolhouse.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SchoolHouseIndexActivity$$ViewBinder$1 extends DebouncingOnClickListener {
  final SchoolHouseIndexActivity$$ViewBinder binder;
  final SchoolHouseIndexActivity activity;
  
  SchoolHouseIndexActivity$$ViewBinder$1(SchoolHouseIndexActivity$$ViewBinder binder, SchoolHouseIndexActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }
  
  @Override
  public void doClick(View view) {
    this.activity.goToSearch();
  }
}
