/*
 * Display callbacks: two methods each take a HostDoorplateBean list plus a GroupDoorPlateBean list
 * in a parameter named floor; the other methods show or hide loading or report an error without
 * details.
 */
package com.torneza.android.host.contract;

import com.torneza.android.host.model.HostDoorplateBean;
import com.torneza.android.host.model.HostDoorplateListBean;

import java.util.List;

public interface DoorplateContract$INewsView {
        void showDoorplates(List<HostDoorplateBean> doorplate, List<HostDoorplateListBean.GroupDoorPlateBean> floor);

        void showMoreDoorplates(List<HostDoorplateBean> doorplate, List<HostDoorplateListBean.GroupDoorPlateBean> floor);

        void showLoading();

        void hideLoading();

        void showError();

    }
