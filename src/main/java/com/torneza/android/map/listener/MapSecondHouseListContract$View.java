/*
 * View side of the map second-hand house list contract: a presenter delivers the wrapped listing
 * result through showSecondHouseList.
 */
package com.torneza.android.map.listener;

import com.torneza.android.BaseView;
import com.torneza.android.map.model.MapSecondHouseListResult;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;

public interface MapSecondHouseListContract$View extends BaseView<MapSecondHouseListContract.Presenter> {
    void showSecondHouseList(BaseResultDataInfo<MapSecondHouseListResult> result);
}
