/*
 * View callbacks for the house asset list: draw a response, and show or hide the loading and empty
 * indicators.
 */
package com.torneza.android.asset.contract;

import com.torneza.android.asset.net.HouseAssetResponse;

public interface HouseAssetListContract$View {
    void showAssets(HouseAssetResponse response);

    void showLoading();

    void hideLoading();

    void showEmptyView();

    void hideEmptyView();
}
