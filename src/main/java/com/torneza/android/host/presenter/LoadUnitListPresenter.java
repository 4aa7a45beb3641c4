/*
 * Loads the units of a building and reports them to a UnitContract view. loadUnits calls the
 * HostMode service's getUnits, calls view.hideLoading, and enqueues a LoadUnitListPresenter$1
 * callback. That callback hands the reply to handleUnitResponse, which runs the same checks as the
 * building and doorplate presenters.
 */
package com.torneza.android.host.presenter;

import com.torneza.android.host.contract.UnitContract;
import com.torneza.android.host.contract.UnitContract$INewsView;
import com.torneza.android.host.contract.UnitContract$INewsPresenter;
import com.torneza.android.host.net.response.HostUnitResponse;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.net.Service.NetApiService;
import com.torneza.net.Service.NetApiService$HostMode;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;

public class LoadUnitListPresenter implements UnitContract$INewsPresenter {

    private UnitContract$INewsView view;

    public LoadUnitListPresenter(UnitContract$INewsView view) {
        this.view = view;
    }

    @Override
    public void loadUnits(String buildId) {
        // The call object lives only in this method, so a request in flight cannot be cancelled
        // later.
        HttpCall<HostUnitResponse> unitResponseHttpCall = APIService.createService(NetApiService$HostMode.class).getUnits(buildId);
        view.hideLoading();

        unitResponseHttpCall.enqueue(new LoadUnitListPresenter$1(this));
    }

    void handleUnitResponse(HostUnitResponse data) {
        // Runs unconditionally at the start, so a null reply stops after showError.
        view.showError();

        if (data != null) {
            // A missing data block, a nonzero errno, or a null or empty list each lead to
            // showLoading instead of the lists.
            if (data.data == null || data.errno != 0 || data.data.list == null || data.data.list.isEmpty()) {
                view.showLoading();
            } else {
                // A non-empty list goes to showUnits and then to showMoreUnits.
                view.showUnits(data.data.list);
                view.showMoreUnits(data.data.list);
            }
        }
    }
}
