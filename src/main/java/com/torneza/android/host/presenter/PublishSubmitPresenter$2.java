/*
 * Handles the reply to a rent-house submission sent by PublishSubmitPresenter.saveDraft.
 * onResponse casts the payload, and onRentSubmitResult uses the same view logic as the sell-house
 * callback.
 */
package com.torneza.android.host.presenter;

import com.torneza.android.host.net.response.HostPublishSubmitResponse;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;

import retrofit2.Response;

class PublishSubmitPresenter$2 extends LinkCallbackAdapter {
    PublishSubmitPresenter$2(PublishSubmitPresenter publishSubmitPresenter) {
        presenter = publishSubmitPresenter;
    }

    public void onRentSubmitResult(HostPublishSubmitResponse submitResponse, Response<?> response, Throwable throwable)
    {
        // A non-null reply goes whole to showSubmitResult, errno included, so the view decides
        // success; null leads to showLoading.
        if(submitResponse != null)
            presenter.view.showSubmitResult(submitResponse);
        else
            presenter.view.showLoading();
    }

    @Override
    public void onResponse(Object data, Response response, Throwable throwable)
    {
        onRentSubmitResult((HostPublishSubmitResponse)data, response, throwable);
    }

    final PublishSubmitPresenter presenter;
}
