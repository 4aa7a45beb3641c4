/*
 * Display callbacks: two methods that each take a HostBuildingBean list, a show and hide pair for
 * loading, and an error call that carries no details.
 */
package com.torneza.android.host.contract;

import com.torneza.android.host.model.HostBuildingBean;

import java.util.List;

public interface BuildingContract$INewsView {
        void showBuildings(List<HostBuildingBean> buildings);

        void showMoreBuildings(List<HostBuildingBean> buildings);

        void showLoading();

        void hideLoading();

        void showError();

    }
