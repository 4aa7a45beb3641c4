/*
 * Display callbacks: showRecordPage takes an int house code and an int house id plus a
 * SeeRecordInfoBean list, and showRecordHouses takes a HostShowRecordHouseBean list; there is also
 * a show and hide pair for loading and an error call.
 */
package com.torneza.android.host.contract;

import com.torneza.android.host.model.SeeRecordInfoBean;
import com.torneza.bean.ApiBean.HostShowRecordHouseBean;

import java.util.List;

public interface ShowRecordDetailContract$INewsView {
        void showLoading();

        void showRecordPage(int houseCode, int houseId,
                            List<SeeRecordInfoBean> seeRecordInfoBean);

        void showRecordHouses(List<HostShowRecordHouseBean> showRecordHouseBean);

        void hideLoading();

        void showError();
    }
