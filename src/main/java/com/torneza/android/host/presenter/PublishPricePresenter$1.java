/*
 * Delivers fetched price information to PublishPricePresenter's view. onResponse casts the payload
 * to HostPriceInfoResponse, and onPriceInfoLoaded passes its data block to showPriceInfo.
 */
package com.torneza.android.host.presenter;

import com.torneza.android.host.net.response.HostPriceInfoResponse;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;

import retrofit2.Response;

class PublishPricePresenter$1 extends LinkCallbackAdapter {
    PublishPricePresenter$1(PublishPricePresenter publishPricePresenter) {
        presenter = publishPricePresenter;
    }

    public void onPriceInfoLoaded(HostPriceInfoResponse priceInfoResponse, Response<?> response, Throwable throwable)
    {
        // A null reply or a null data block calls nothing on the view, so a failed request gives
        // no feedback; errno is not checked.
        if(priceInfoResponse != null && priceInfoResponse.data != null)
            presenter.view.showPriceInfo(priceInfoResponse.data);
    }

    @Override
    public void onResponse(Object data, Response response, Throwable throwable)
    {
        onPriceInfoLoaded((HostPriceInfoResponse)data, response, throwable);
    }

    final PublishPricePresenter presenter;
}
