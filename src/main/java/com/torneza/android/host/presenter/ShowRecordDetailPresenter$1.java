/*
 * Turns a show-record detail reply into view calls for ShowRecordDetailPresenter. onResponse casts
 * the payload to BaseResultDataInfo, and onShowRecordDetailLoaded reads the counts, the record
 * info and the recommended houses from its data block.
 */
package com.torneza.android.host.presenter;

import com.torneza.android.host.model.HostShowRecordDetailBean;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;

import retrofit2.Response;

class ShowRecordDetailPresenter$1 extends LinkCallbackAdapter {
    ShowRecordDetailPresenter$1(ShowRecordDetailPresenter showRecordDetailPresenter) {
        presenter = showRecordDetailPresenter;
    }

    public void onShowRecordDetailLoaded(BaseResultDataInfo<HostShowRecordDetailBean> resultDataInfo, Response<?> response, Throwable throwable)
    {
        // Runs first on every reply, null included; errno is never checked.
        presenter.view.showError();
        if(resultDataInfo != null && resultDataInfo.data != null)
        {
            // see_record_info decides the branch: without it, neither the counts nor the houses
            // are shown, only hideLoading.
            if(resultDataInfo.data.see_record_info != null)
            {
                // Passes yesterday's count, the total count and the record info together in one
                // call.
                presenter.view.showRecordPage(resultDataInfo.data.yesterday_see_record_count, resultDataInfo.data.see_record_sum_count, resultDataInfo.data.see_record_info);
                // Recommended houses are optional; a null value skips only this call, and
                // showLoading still follows.
                if(resultDataInfo.data.recommend_house != null)
                    presenter.view.showRecordHouses(resultDataInfo.data.recommend_house);
                // Reached only on the success path, after the page and any houses have been handed
                // over.
                presenter.view.showLoading();
            } else
            {
                presenter.view.hideLoading();
            }
        } else
        {
            presenter.view.hideLoading();
        }
    }

    @Override
    public void onResponse(Object data, Response response, Throwable throwable)
    {
        onShowRecordDetailLoaded((BaseResultDataInfo)data, response, throwable);
    }

    final ShowRecordDetailPresenter presenter;
}
