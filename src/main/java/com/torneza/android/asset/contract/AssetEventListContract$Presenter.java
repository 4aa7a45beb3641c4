/*
 * Presenter for paged loading of an asset's events, plus refresh.
 */
package com.torneza.android.asset.contract;

public interface AssetEventListContract$Presenter {
    void loadEvents(int page, int pageSize, String assetId);

    void refresh();
}
