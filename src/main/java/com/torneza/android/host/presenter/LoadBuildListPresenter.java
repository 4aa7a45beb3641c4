/*
 * Fetches the buildings of a community and drives a BuildingContract view from the reply.
 * loadBuildings creates the HostMode service call, calls view.hideLoading, then enqueues a
 * LoadBuildListPresenter$1 callback. That callback later calls handleBuildingResponse, which
 * chooses between showLoading and the two building-list view methods.
 */
package com.torneza.android.host.presenter;

import com.torneza.android.host.contract.BuildingContract;
import com.torneza.android.host.contract.BuildingContract$INewsView;
import com.torneza.android.host.contract.BuildingContract$INewsPresenter;
import com.torneza.android.host.net.response.HostBuildingResponse;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.net.Service.NetApiService;
import com.torneza.net.Service.NetApiService$HostMode;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;

public class LoadBuildListPresenter implements BuildingContract$INewsPresenter {

    private BuildingContract$INewsView view;

    public LoadBuildListPresenter(BuildingContract$INewsView view) {
        this.view = view;
    }

    @Override
    public void loadBuildings(String comId) {
        // The service is created anew on each call, and the call is not kept, so an enqueued
        // request cannot be cancelled from here.
        HttpCall<HostBuildingResponse> buildingResponseHttpCall = APIService.createService(NetApiService$HostMode.class).getBuildings(comId);
        view.hideLoading();

        buildingResponseHttpCall.enqueue(new LoadBuildListPresenter$1(this));
    }

    void handleBuildingResponse(HostBuildingResponse data) {
        // showError runs first on every reply, null included; a null reply then triggers no other
        // view call.
        view.showError();

        if (data != null) {
            // Missing data, a nonzero errno, or a null or empty list all count as no result; for
            // example errno 0 with an empty list still ends in showLoading.
            if (data.data == null || data.errno != 0 || data.data.list == null || data.data.list.isEmpty()) {
                view.showLoading();
            } else {
                // On success the same list goes to both showBuildings and showMoreBuildings, in
                // that order.
                view.showBuildings(data.data.list);
                view.showMoreBuildings(data.data.list);
            }
        }
    }
}
