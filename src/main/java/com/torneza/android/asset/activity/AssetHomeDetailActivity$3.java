/*
 * Item click handler for the latest-updates view. A click on any item, whatever its position,
 * opens the events list for the asset id of the detail captured at render time.
 */
package com.torneza.android.asset.activity;

import com.torneza.android.asset.model.AssetHomePageDetail;
import com.torneza.view.AutoTextView;

class AssetHomeDetailActivity$3 implements AutoTextView.OnItemClickListener {
    final AssetHomeDetailActivity activity;
    final AssetHomePageDetail detail;

    AssetHomeDetailActivity$3(AssetHomeDetailActivity activity, AssetHomePageDetail assetHomePageDetail) {
        this.activity = activity;
        this.detail = assetHomePageDetail;
    }

    @Override
    public void onItemClick(int position) {
        AssetEventsListActivity.start(this.activity, this.detail.getBasicInfo().getAssetId());
    }
}
