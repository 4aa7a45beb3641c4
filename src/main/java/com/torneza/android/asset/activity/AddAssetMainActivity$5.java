/*
 * Observes the soft keyboard: while it shows, the submit label is removed from layout with GONE;
 * when it hides, restoring the label is queued through post so it runs after this callback
 * returns.
 */
package com.torneza.android.asset.activity;

import android.view.View;

import com.torneza.util.SoftKeyboardUtil;

class AddAssetMainActivity$5 implements SoftKeyboardUtil.OnSoftKeyboardChangeListener {
  AddAssetMainActivity$5(AddAssetMainActivity activity) {
    this.activity = activity;
  }
  final AddAssetMainActivity activity;
  
  @Override
  public void onSoftKeyboardChanged(int keybordHeight, boolean isShow) {
    if (isShow) {
      activity.mTvAddAsset.setVisibility(View.GONE);
    } else {
      activity.mTvAddAsset.post(new AddAssetMainActivity$5$1(this));
    }
  }
}
