/*
 * Click handler on the build-year row: its debouncing base class ignores repeat clicks that arrive
 * too quickly, and each accepted click calls the activity's onSelectHouseYearClick.
 */
package com.torneza.android.asset.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddAssetMainActivity$$ViewBinder$5 extends DebouncingOnClickListener {
  AddAssetMainActivity$$ViewBinder$5(AddAssetMainActivity$$ViewBinder binder, AddAssetMainActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }
  final AddAssetMainActivity$$ViewBinder binder;
  final AddAssetMainActivity activity;
  
  @Override
  public void doClick(View view) {
    activity.onSelectHouseYearClick();
  }
}
