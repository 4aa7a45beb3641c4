/*
 * Click listener holding the card and one furniture item; a click opens JsBridgeWebViewActivity
 * with that item's store URL, using the clicked view's context.
 */
package com.torneza.android.asset.view;

import android.view.View;

import com.torneza.android.asset.model.AssetHomePageDetail.FurnitureBean;
import com.torneza.android.webview.activity.JsBridgeWebViewActivity;

class AssetDetailFurnitureView$1 implements View.OnClickListener {
    final AssetDetailFurnitureView furnitureView;
    final FurnitureBean data;

    AssetDetailFurnitureView$1(AssetDetailFurnitureView furnitureView, FurnitureBean furnitureBean) {
        this.furnitureView = furnitureView;
        this.data = furnitureBean;
    }

    @Override
    public void onClick(View v) {
        JsBridgeWebViewActivity.open(v.getContext(), this.data.getStoreUrl());
    }
}
