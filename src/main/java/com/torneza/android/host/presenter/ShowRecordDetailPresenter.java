/*
 * Requests the detail of one show record by id and lets ShowRecordDetailPresenter$1 update the
 * view. The call is neither stored nor cancellable, and no loading state is set before sending.
 */
package com.torneza.android.host.presenter;

import com.torneza.android.host.contract.ShowRecordDetailContract;
import com.torneza.android.host.contract.ShowRecordDetailContract$INewsView;
import com.torneza.android.host.contract.ShowRecordDetailContract$INewsPresenter;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.net.Service.NetApiService;
import com.torneza.net.Service.NetApiService$HostMode;

public class ShowRecordDetailPresenter implements ShowRecordDetailContract$INewsPresenter {

    /**
     * Package-private so ShowRecordDetailPresenter$1 can reach the view.
     */
    ShowRecordDetailContract$INewsView view;

    public ShowRecordDetailPresenter(ShowRecordDetailContract$INewsView view) {
        this.view = view;
    }

    @Override
    public void loadRecordDetail(String id) {
        APIService.createService(NetApiService$HostMode.class)
                .getShowRecordDetail(id)
                .enqueue(new ShowRecordDetailPresenter$1(this));
    }
}
