/*
 * Click handler on the submit label: its debouncing base class ignores repeat clicks that arrive
 * too quickly, and each accepted click calls the activity's onClick, which validates and submits.
 */
package com.torneza.android.asset.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddAssetMainActivity$$ViewBinder$3 extends DebouncingOnClickListener {
  AddAssetMainActivity$$ViewBinder$3(AddAssetMainActivity$$ViewBinder binder, AddAssetMainActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }
  final AddAssetMainActivity$$ViewBinder binder;
  final AddAssetMainActivity activity;
  
  @Override
  public void doClick(View view) {
    activity.onClick();
  }
}
