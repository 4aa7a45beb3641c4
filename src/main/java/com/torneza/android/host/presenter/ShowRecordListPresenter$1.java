/*
 * Turns a show-record list reply into view calls for ShowRecordListPresenter. onResponse casts the
 * payload to HostShowRecordListResponse, and onShowRecordListLoaded then passes its record list to
 * the view.
 */
package com.torneza.android.host.presenter;

import com.torneza.android.host.net.response.HostShowRecordListResponse;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;

import retrofit2.Response;

class ShowRecordListPresenter$1 extends LinkCallbackAdapter {
    ShowRecordListPresenter$1(ShowRecordListPresenter showRecordListPresenter) {
        presenter = showRecordListPresenter;
    }

    public void onShowRecordListLoaded(HostShowRecordListResponse recordListResponse, Response<?> response, Throwable throwable)
    {
        // Called on every reply before any check.
        presenter.view.showError();
        // A null reply or a missing data block ends with hideLoading; errno is not checked.
        if(recordListResponse == null || recordListResponse.data == null)
        {
            presenter.view.hideLoading();
        } else
        {
            // see_record_list is passed as is, so the view may receive null or an empty list here.
            presenter.view.showRecords(recordListResponse.data.see_record_list);
            presenter.view.showLoading();
        }
    }

    @Override
    public void onResponse(Object data, Response response, Throwable throwable)
    {
        onShowRecordListLoaded((HostShowRecordListResponse)data, response, throwable);
    }

    final ShowRecordListPresenter presenter;
}
