/*
 * Click listener that the view binder puts on the subscribe icon; each click that passes the
 * debounce is forwarded to the activity's subscribeAsset, which handles both the unsubscribe and
 * the re-subscribe paths.
 */
package com.torneza.android.asset.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AssetHomeDetailActivity$$ViewBinder$1 extends DebouncingOnClickListener {
    final AssetHomeDetailActivity$$ViewBinder binder;
    final AssetHomeDetailActivity target;

    AssetHomeDetailActivity$$ViewBinder$1(AssetHomeDetailActivity$$ViewBinder binder, AssetHomeDetailActivity activity) {
        this.binder = binder;
        this.target = activity;
    }

    /**
     * Receives only clicks that the debouncing base class lets through.
     */
    @Override
    public void doClick(View p0) {
        this.target.subscribeAsset();
    }
}
