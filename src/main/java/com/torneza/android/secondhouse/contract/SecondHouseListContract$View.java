/*
 * Declares the list view side: a BaseView bound to the list presenter type that is handed a
 * wrapped list result to show.
 */
package com.torneza.android.secondhouse.contract;

import com.torneza.android.BaseView;
import com.torneza.android.secondhouse.bean.SecondHouseListBean;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;

public interface SecondHouseListContract$View extends BaseView<SecondHouseListContract$Presenter> {

    void showHouseList(BaseResultDataInfo<SecondHouseListBean> data);
}
