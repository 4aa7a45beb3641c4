/*
 * Declares the callbacks a screen receives: loading is shown and hidden, then the screen gets
 * either a result bean or a failure.
 */
package com.torneza.android.houseevaluation.contract;

import com.torneza.android.houseevaluation.bean.EvalHouseResultBean;

public interface HouseEvaluationContract$View {
    void hideLoading();

    void showLoading();

    void showResult(EvalHouseResultBean evalHouseResultBean);

    void showLoadFailed();
}
