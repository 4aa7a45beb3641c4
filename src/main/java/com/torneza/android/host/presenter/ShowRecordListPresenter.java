/*
 * Requests the show-record list for an id and lets ShowRecordListPresenter$1 report the records.
 * The call is not kept, so it cannot be cancelled once enqueued.
 */
package com.torneza.android.host.presenter;

import com.torneza.android.host.contract.ShowRecordListContract;
import com.torneza.android.host.contract.ShowRecordListContract$INewsView;
import com.torneza.android.host.contract.ShowRecordListContract$INewsPresenter;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.net.Service.NetApiService;
import com.torneza.net.Service.NetApiService$HostMode;

public class ShowRecordListPresenter implements ShowRecordListContract$INewsPresenter {

    /**
     * Package-private so ShowRecordListPresenter$1 can reach the view.
     */
    ShowRecordListContract$INewsView view;

    public ShowRecordListPresenter(ShowRecordListContract$INewsView view) {
        this.view = view;
    }

    @Override
    public void loadRecordList(String id) {
        APIService.createService(NetApiService$HostMode.class)
                .getShowRecordList(id)
                .enqueue(new ShowRecordListPresenter$1(this));
    }
}
