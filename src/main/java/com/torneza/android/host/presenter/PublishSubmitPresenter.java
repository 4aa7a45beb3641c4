/*
 * Posts a prepared field map to one of two HostMode endpoints and lets a callback report the
 * reply. submitPublish sends it to sellHouseSubmit with PublishSubmitPresenter$1. saveDraft sends
 * it to rentHouseSubmit with PublishSubmitPresenter$2. Both callbacks report to the view in the
 * same way.
 */
package com.torneza.android.host.presenter;

import com.torneza.android.host.contract.PublishSubmitContract;
import com.torneza.android.host.contract.PublishSubmitContract$INewsView;
import com.torneza.android.host.contract.PublishSubmitContract$INewsPresenter;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.net.Service.NetApiService;
import com.torneza.net.Service.NetApiService$HostMode;

import java.util.Map;

public class PublishSubmitPresenter implements PublishSubmitContract$INewsPresenter {

    /**
     * Package-private so both callback classes can reach the view.
     */
    PublishSubmitContract$INewsView view;

    public PublishSubmitPresenter(PublishSubmitContract$INewsView view) {
        this.view = view;
    }

    @Override
    public void submitPublish(Map<String, String> map) {
        // The caller builds the map; it is sent as given, and the call is not kept, so it cannot
        // be cancelled.
        APIService.createService(NetApiService$HostMode.class)
                .sellHouseSubmit(map)
                .enqueue(new PublishSubmitPresenter$1(this));
    }

    @Override
    public void saveDraft(Map<String, String> map) {
        // saveDraft goes to rentHouseSubmit, not a separate draft endpoint, and its reply is
        // handled by PublishSubmitPresenter$2.
        APIService.createService(NetApiService$HostMode.class)
                .rentHouseSubmit(map)
                .enqueue(new PublishSubmitPresenter$2(this));
    }
}
