/*
 * Display callbacks: two methods that each take a HostUnitBean list, a show and hide pair for
 * loading, and an error call that carries no details.
 */
package com.torneza.android.host.contract;

import com.torneza.android.host.model.HostUnitBean;

import java.util.List;

public interface UnitContract$INewsView {
        void showUnits(List<HostUnitBean> units);

        void showMoreUnits(List<HostUnitBean> units);

        void showLoading();

        void hideLoading();

        void showError();

    }
