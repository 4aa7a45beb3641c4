/*
 * View side of the asset event list contract: shows a paged count-list response of asset events,
 * or an empty state when there are none.
 */
package com.torneza.android.asset.contract;

import com.torneza.android.BaseView;
import com.torneza.android.asset.model.AssetEventBean;
import com.torneza.bean.ApiBean.CountListBean;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;

public interface AssetEventListContract$View extends BaseView<AssetEventListContract$Presenter> {
    void showEvents(BaseResultDataInfo<CountListBean<AssetEventBean>> response);

    void showEmpty();
}
