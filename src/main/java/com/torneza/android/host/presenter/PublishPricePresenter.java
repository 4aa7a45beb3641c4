/*
 * Fetches price information for a listing key and lets the caller cancel the request. publishPrice
 * picks one of two getPriceInfo overloads, keeps the call in priceCall, and enqueues a
 * PublishPricePresenter$1 that shows the returned data. loadPriceInfo cancels whatever call
 * priceCall holds.
 */
package com.torneza.android.host.presenter;

import android.text.TextUtils;

import com.torneza.android.host.contract.PublishPriceContract;
import com.torneza.android.host.contract.PublishPriceContract$INewsView;
import com.torneza.android.host.contract.PublishPriceContract$INewsPresenter;
import com.torneza.android.host.net.response.HostPriceInfoResponse;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.net.Service.NetApiService;
import com.torneza.net.Service.NetApiService$HostMode;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;

public class PublishPricePresenter implements PublishPriceContract$INewsPresenter {

    /**
     * Package-private so PublishPricePresenter$1 can reach the view.
     */
    PublishPriceContract$INewsView view;
    /**
     * Holds only the latest request; each publishPrice overwrites it, so earlier calls can no
     * longer be cancelled.
     */
    private HttpCall<HostPriceInfoResponse> priceCall;

    public PublishPricePresenter(PublishPriceContract$INewsView view) {
        this.view = view;
    }

    @Override
    public void publishPrice(String sourceUk, String accountType) {
        // A null or empty accountType selects the one-argument overload, so no account type
        // parameter is sent.
        if(TextUtils.isEmpty(accountType)) {
            priceCall = APIService.createService(NetApiService$HostMode.class)
                    .getPriceInfo(sourceUk);
        } else {
            priceCall = APIService.createService(NetApiService$HostMode.class)
                    .getPriceInfo(sourceUk, accountType);
        }

        priceCall.enqueue(new PublishPricePresenter$1(this));
    }

    @Override
    public void loadPriceInfo() {
        // priceCall is null until publishPrice has run once; the check keeps loadPriceInfo
        // harmless before that.
        if(priceCall != null) {
            priceCall.cancel();
        }
    }
}
