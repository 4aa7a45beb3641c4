/*
 * Interprets the result of a published host comment for PublishHostCommentPresenter. onResponse
 * casts the payload to BaseResultInfo, and onCommentPublished reads the presenter's
 * package-visible view field directly.
 */
package com.torneza.android.host.presenter;

import com.torneza.middlewarelibrary.net.bean.BaseResultInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;

import retrofit2.Response;

class PublishHostCommentPresenter$1 extends LinkCallbackAdapter {
    PublishHostCommentPresenter$1(PublishHostCommentPresenter publishHostCommentPresenter) {
        presenter = publishHostCommentPresenter;
    }

    public void onCommentPublished(BaseResultInfo resultInfo, Response<?> response, Throwable throwable)
    {
        // Runs before any check, so every reply, even a null one, begins with showLoading.
        presenter.view.showLoading();
        // errno 0 leads to hideLoading, a null result leads to showError, and any other errno, for
        // example 3, is handed to showPublishResult.
        if(resultInfo != null && resultInfo.errno == 0)
        {
            presenter.view.hideLoading();
        } else
        if(resultInfo == null)
        {
            presenter.view.showError();
        } else
        {
            presenter.view.showPublishResult(resultInfo.errno);
        }
    }

    @Override
    public void onResponse(Object data, Response response, Throwable throwable)
    {
        onCommentPublished((BaseResultInfo)data, response, throwable);
    }

    final PublishHostCommentPresenter presenter;
}
