/*
 * Fetches the main sell-house advertisement for a city and routes the result to one of two view
 * methods, showAd with the data or showEmpty. Each loadAd builds a fresh service and keeps no
 * reference to the call, so a request cannot be cancelled from here.
 */
package com.torneza.android.host.presenter;

import com.torneza.android.host.contract.SellHouseMainAdContract;
import com.torneza.android.host.contract.SellHouseMainAdContract$INewsView;
import com.torneza.android.host.contract.SellHouseMainAdContract$INewsPresenter;
import com.torneza.android.host.net.response.HostSellHouseMainAdResponse;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.net.Service.NetApiService;
import com.torneza.net.Service.NetApiService$HostMode;

import retrofit2.Response;

public class GetSellHouseMainAdPresenter implements SellHouseMainAdContract$INewsPresenter {
    SellHouseMainAdContract$INewsView view;

    public GetSellHouseMainAdPresenter(SellHouseMainAdContract$INewsView view) {
        this.view = view;
    }

    @Override
    public void loadAd(String city_id) {
        // city_id is passed on unchecked, and errno is never inspected, so any non-null data is
        // shown even when it comes with an error code.
        APIService.createService(NetApiService$HostMode.class).getSellHouseMainActivityAd(city_id)
                .enqueue(new LinkCallbackAdapter<HostSellHouseMainAdResponse>() {
                    @Override
                    public void onResponse(HostSellHouseMainAdResponse res, Response<?> response, Throwable error) {
                        // When res or its data is null the view is shown as empty.
                        if (res != null && res.data != null) {
                            view.showAd(res.data);
                        } else {
                            view.showEmpty();
                        }
                    }
                });
    }
}
