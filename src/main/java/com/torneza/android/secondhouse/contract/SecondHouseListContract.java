package com.torneza.android.secondhouse.contract;

import android.support.annotation.NonNull;

import com.torneza.android.BaseView;
import com.torneza.android.secondhouse.bean.SecondHouseListBean;
import com.torneza.bean.ApiRequest.SecondHandHosueListRequest;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;

/**
 * Contract of the second-hand house list: the same members as {@code SecondHouseListContract$View}
 * and {@code SecondHouseListContract$Presenter}, under the nested names that the callers use.
 */
public interface SecondHouseListContract {

    interface View extends BaseView<Presenter> {
        void showHouseList(BaseResultDataInfo<SecondHouseListBean> data);
    }

    interface Presenter {
        void loadHouseList(@NonNull SecondHandHosueListRequest request);

        void loadMoreHouseList(@NonNull SecondHandHosueListRequest request);
    }
}
