/*
 * Click handler for the whole latest-updates view. Like the per-item handler, it opens the events
 * list for the asset id of the detail that was captured when the view was built.
 */
package com.torneza.android.asset.activity;

import android.view.View;

import com.torneza.android.asset.model.AssetHomePageDetail;

class AssetHomeDetailActivity$4 implements View.OnClickListener {
    final AssetHomeDetailActivity activity;
    final AssetHomePageDetail detail;

    AssetHomeDetailActivity$4(AssetHomeDetailActivity activity, AssetHomePageDetail assetHomePageDetail) {
        this.activity = activity;
        this.detail = assetHomePageDetail;
    }

    @Override
    public void onClick(View p0) {
        AssetEventsListActivity.start(this.activity, this.detail.getBasicInfo().getAssetId());
    }
}
