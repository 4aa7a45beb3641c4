/*
 * Loads the doorplates of a building and drives a DoorplateContract view from the reply.
 * loadDoorplates asks the HostMode service's getHouses for the building id, calls
 * view.hideLoading, and enqueues a LoadDoorplateListPresenter$1 callback. That callback routes the
 * reply into handleDoorplateResponse, which forwards both the doorplate list and its group list to
 * the view.
 */
package com.torneza.android.host.presenter;

import com.torneza.android.host.contract.DoorplateContract;
import com.torneza.android.host.contract.DoorplateContract$INewsView;
import com.torneza.android.host.contract.DoorplateContract$INewsPresenter;
import com.torneza.android.host.net.response.HostDoorplateResponse;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.util.CollectionUtils;
import com.torneza.net.Service.NetApiService;
import com.torneza.net.Service.NetApiService$HostMode;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;

public class LoadDoorplateListPresenter implements DoorplateContract$INewsPresenter {

    private DoorplateContract$INewsView view;

    public LoadDoorplateListPresenter(DoorplateContract$INewsView view) {
        this.view = view;
    }

    @Override
    public void loadDoorplates(String buildId) {
        // Nothing keeps this call, so once enqueued it cannot be cancelled through this presenter.
        HttpCall<HostDoorplateResponse> doorplateCall = APIService.createService(NetApiService$HostMode.class).getHouses(buildId);
        view.hideLoading();

        doorplateCall.enqueue(new LoadDoorplateListPresenter$1(this));
    }

    /**
     * 处理门牌返回
     */
    void handleDoorplateResponse(HostDoorplateResponse data) {
        // Called on every reply before any check, so a null reply ends with only showError having
        // run.
        view.showError();

        if (data != null) {
            // The negated CollectionUtils.isNotEmpty treats a null or empty list alike; either
            // one, a missing data block, or a nonzero errno leads to showLoading.
            if (data.data == null || data.errno != 0 || !CollectionUtils.isNotEmpty(data.data.getList())) {
                view.showLoading();
            } else {
                // getList and getGroup_list travel together to both view methods; only getList is
                // checked, so the group list may be null here.
                view.showDoorplates(data.data.getList(), data.data.getGroup_list());
                view.showMoreDoorplates(data.data.getList(), data.data.getGroup_list());
            }
        }
    }
}
