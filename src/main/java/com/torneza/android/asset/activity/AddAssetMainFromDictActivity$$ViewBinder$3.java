/*
 * Debounced click handler holding the add-asset activity and its binder; each click it lets
 * through calls submit, which checks the chosen community and doorplate before sending the
 * evaluation request.
 */
package com.torneza.android.asset.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddAssetMainFromDictActivity$$ViewBinder$3 extends DebouncingOnClickListener {
    final AddAssetMainFromDictActivity$$ViewBinder binder;
    final AddAssetMainFromDictActivity target;

    AddAssetMainFromDictActivity$$ViewBinder$3(AddAssetMainFromDictActivity$$ViewBinder binder, AddAssetMainFromDictActivity target) {
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.submit();
    }
}
