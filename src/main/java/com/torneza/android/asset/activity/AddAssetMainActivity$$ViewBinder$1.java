/*
 * Watches the house-area input for the activity: the before-change and on-change callbacks do
 * nothing, so only afterTextChanged acts, passing the already-edited Editable straight to the
 * activity's afterHouseAreaTextChanged.
 */
package com.torneza.android.asset.activity;

import android.text.Editable;
import android.text.TextWatcher;

class AddAssetMainActivity$$ViewBinder$1 implements TextWatcher {
  AddAssetMainActivity$$ViewBinder$1(AddAssetMainActivity$$ViewBinder binder, AddAssetMainActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }
  final AddAssetMainActivity$$ViewBinder binder;
  final AddAssetMainActivity activity;
  
  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }
  
  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }
  
  @Override
  public void afterTextChanged(Editable s) {
    activity.afterHouseAreaTextChanged(s);
  }
}
