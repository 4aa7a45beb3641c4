/*
 * Debounced click handler holding the add-asset activity and its binder; each click it lets
 * through calls the activity's selectCommunity, which opens the community picker with request code
 * 100.
 */
package com.torneza.android.asset.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddAssetMainFromDictActivity$$ViewBinder$1 extends DebouncingOnClickListener {
    final AddAssetMainFromDictActivity$$ViewBinder binder;
    final AddAssetMainFromDictActivity target;

    AddAssetMainFromDictActivity$$ViewBinder$1(AddAssetMainFromDictActivity$$ViewBinder binder, AddAssetMainFromDictActivity target) {
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.selectCommunity();
    }
}
