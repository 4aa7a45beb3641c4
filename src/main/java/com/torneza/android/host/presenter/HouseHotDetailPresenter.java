/*
 * Loads heat details for a house and sends each part of the result to its own view method: browse
 * trend, read message, hot list and H5 content. No request is made when city_id or house_type is
 * empty, while house_code is passed on unchecked. No call reference is stored.
 */
package com.torneza.android.host.presenter;

import android.text.TextUtils;

import com.torneza.android.host.contract.HouseHotDetailContract;
import com.torneza.android.host.contract.HouseHotDetailContract$INewsView;
import com.torneza.android.host.contract.HouseHotDetailContract$INewsPresenter;
import com.torneza.android.host.net.response.HostHouseHotDetailResponse;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.net.Service.NetApiService;
import com.torneza.net.Service.NetApiService$HostMode;

import retrofit2.Response;

public class HouseHotDetailPresenter implements HouseHotDetailContract$INewsPresenter {
    HouseHotDetailContract$INewsView view;

    public HouseHotDetailPresenter(HouseHotDetailContract$INewsView view) {
        this.view = view;
    }

    @Override
    public void loadHotDetail(String city_id, String house_code, String house_type) {
        // TextUtils.isEmpty treats null and "" alike, so either blank value means no request and
        // no view callback at all.
        if (!TextUtils.isEmpty(city_id) && !TextUtils.isEmpty(house_type)) {
            APIService.createService(NetApiService$HostMode.class)
                    .getHouseHotDetail(city_id, house_code, house_type)
                    .enqueue(new LinkCallbackAdapter<HostHouseHotDetailResponse>() {
                        @Override
                        public void onResponse(HostHouseHotDetailResponse res, Response<?> response, Throwable error) {
                            if (res != null && res.data != null) {
                                // When trend, message and hot list are all missing, the view only
                                // hides loading, and h5_content is ignored even when present.
                                if (res.data.browse_trend == null
                                        && res.data.house_read == null
                                        && (res.data.top_list == null || res.data.top_list.isEmpty())) {
                                    view.hideLoading();
                                    return;
                                }
                                if (res.data.browse_trend != null) {
                                    view.showBrowseTrend(res.data.browse_trend);
                                }
                                if (res.data.house_read != null) {
                                    view.showMessage(res.data.house_read);
                                }
                                // A missing or empty top_list triggers showError even if the trend
                                // or message was already shown.
                                if (res.data.top_list != null && !res.data.top_list.isEmpty()) {
                                    view.showHotList(res.data.top_list);
                                } else {
                                    view.showError();
                                }

                                // h5_content is shown whether or not the other parts were present.
                                if (res.data.h5_content != null) {
                                    view.showH5Content(res.data.h5_content);
                                }

                                view.showLoading();
                                return;
                            }
                            // Reached only when res or its data is null; the view just hides
                            // loading.
                            view.hideLoading();
                        }
                    });
        }
    }
}
