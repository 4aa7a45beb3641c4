/*
 * Retrofit callback for the traditional evaluation request: it hides loading and shows the result
 * when errno is 0 and data is present. Otherwise it shows the failure view plus a fixed toast
 * message.
 */
package com.torneza.android.houseevaluation.presenter;

import com.torneza.android.houseevaluation.bean.EvalHouseResultBean;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.util.ToastUtil;

import retrofit2.Response;

class HouseEvaluationPresenter$2 extends LinkCallbackAdapter {
    final HouseEvaluationPresenter presenter;

    HouseEvaluationPresenter$2(HouseEvaluationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Object o, Response response, Throwable e) {
        handleTraditionalResult((BaseResultDataInfo) o, response, e);
    }

    public void handleTraditionalResult(BaseResultDataInfo<EvalHouseResultBean> data, Response<?> response, Throwable error) {
        // The outcome is decided by the body alone; a null body falls through to the final failure
        // path.
        presenter.view.hideLoading();
        if (data != null) {
            if (data.errno == 0) {
                // With errno 0 but no data, the failure view and toast are shown.
                if (data.data != null) {
                    presenter.view.showResult(data.data);
                } else {
                    presenter.view.showLoadFailed();
                    ToastUtil.showToast(2131296797);
                }
            } else {
                // A nonzero errno gives the same failure view and toast as the other two failure
                // paths.
                presenter.view.showLoadFailed();
                ToastUtil.showToast(2131296797);
            }
            // Returning here keeps the null-body failure below from running a second time after a
            // body has been handled.
            return;
        }
        presenter.view.showLoadFailed();
        ToastUtil.showToast(2131296797);
    }
}
