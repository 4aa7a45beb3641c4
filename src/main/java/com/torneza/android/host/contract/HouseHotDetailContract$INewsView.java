/*
 * Display callbacks: a browse trend and an H5 content bean, both nested types of
 * HostHouseHotDetailBean, a plain message string, a HostHouseHotListBean list, a show and hide
 * pair for loading, and an error call without details.
 */
package com.torneza.android.host.contract;

import com.torneza.android.host.model.HostHouseHotDetailBean;
import com.torneza.bean.ApiBean.HostHouseHotListBean;

import java.util.List;

public interface HouseHotDetailContract$INewsView {
        void showLoading();

        void showBrowseTrend(
                HostHouseHotDetailBean.BrowseTrend browseTrend);

        void showH5Content(
                HostHouseHotDetailBean.H5ContentBean h5ContentBean);

        void showMessage(String msg);

        void showHotList(List<HostHouseHotListBean> sameVillageResult);

        void hideLoading();

        void showError();

    }
