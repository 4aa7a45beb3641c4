/*
 * View side of the map rent-house list contract: a presenter delivers the wrapped rent listing
 * result through showRentHouseList.
 */
package com.torneza.android.map.listener;

import com.torneza.android.BaseView;
import com.torneza.android.map.model.MapRentHouseListResult;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;

public interface MapRentHouseListContract$View extends BaseView<MapRentHouseListContract.Presenter> {
    void showRentHouseList(BaseResultDataInfo<MapRentHouseListResult> result);
}
