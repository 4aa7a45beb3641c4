/*
 * Queued by the keyboard listener once the soft keyboard hides; it makes the submit label visible
 * again.
 */
package com.torneza.android.asset.activity;

import android.view.View;

class AddAssetMainActivity$5$1 implements Runnable {
  AddAssetMainActivity$5$1(AddAssetMainActivity$5 owner) {
    this.owner = owner;
  }
  final AddAssetMainActivity$5 owner;
  
  @Override
  public void run() {
    owner.activity.mTvAddAsset.setVisibility(View.VISIBLE);
  }
}
