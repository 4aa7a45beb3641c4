package com.torneza.android.asset.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a click to selectAddress. DebouncingOnClickListener drops rapid repeat clicks, so one
 * tap opens one picker.
 */
class AddAssetMainFromDictActivity$$ViewBinder$2 extends DebouncingOnClickListener {
    final /* synthetic */ AddAssetMainFromDictActivity$$ViewBinder this$0;
    final /* synthetic */ AddAssetMainFromDictActivity val$target;

    AddAssetMainFromDictActivity$$ViewBinder$2(AddAssetMainFromDictActivity$$ViewBinder this$0, AddAssetMainFromDictActivity val$target) {
        this.this$0 = this$0;
        this.val$target = val$target;
    }

    @Override
    public void doClick(View view) {
        this.val$target.selectAddress();
    }
}
