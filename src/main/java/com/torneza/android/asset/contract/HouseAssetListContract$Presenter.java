/*
 * Presenter for house assets: paged loading, loading by a list of ids, and refresh.
 */
package com.torneza.android.asset.contract;

import java.util.List;

public interface HouseAssetListContract$Presenter {
    void loadPage(int page, int pageSize);

    void loadAssetsByIds(List<String> ids);

    void refresh();
}
