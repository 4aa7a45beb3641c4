/*
 * Retrofit callback for the evaluation request: it hides the loading state, then hands the view
 * either the response data or a failure.
 */
package com.torneza.android.houseevaluation.presenter;

import com.torneza.android.houseevaluation.bean.EvalHouseResultBean;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;

import retrofit2.Response;

class HouseEvaluationPresenter$1 extends LinkCallbackAdapter {
    final HouseEvaluationPresenter presenter;

    HouseEvaluationPresenter$1(HouseEvaluationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Object o, Response response, Throwable e) {
        handleResult((BaseResultDataInfo) o, response, e);
    }

    public void handleResult(BaseResultDataInfo<EvalHouseResultBean> data, Response<?> response, Throwable error) {
        // The base adapter's onResponse runs before any view update.
        super.onResponse(data, response, error);
        presenter.view.hideLoading();
        // Failure covers three cases: no response body, a body with no data, or a nonzero errno;
        // for example, errno 1 still fails even when data is present.
        if (data == null || data.getData() == null || data.errno != 0) {
            presenter.view.showLoadFailed();
        } else {
            presenter.view.showResult(data.getData());
        }
    }
}
