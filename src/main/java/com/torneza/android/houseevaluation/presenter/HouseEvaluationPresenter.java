/*
 * Presenter that starts either of two evaluation calls through a Retrofit service and routes the
 * reply to the view through a callback object holding this presenter. Each request shows loading
 * before enqueueing, and its callback hides loading again before showing the result or the
 * failure.
 */
package com.torneza.android.houseevaluation.presenter;

import android.support.annotation.NonNull;

import com.torneza.android.houseevaluation.contract.HouseEvaluationContract$Presenter;
import com.torneza.android.houseevaluation.contract.HouseEvaluationContract$View;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.net.Service.NetApiService;

import java.util.Map;

public class HouseEvaluationPresenter implements HouseEvaluationContract$Presenter {

    /**
     * Package-private so both callback classes can reach the view.
     */
    HouseEvaluationContract$View view;

    public HouseEvaluationPresenter(HouseEvaluationContract$View view) {
        this.view = view;
    }

    @Override
    public void requestEvaluation(@NonNull Map<String, String> params) {
        view.showLoading();
        APIService.createService(NetApiService.class).getEvaluationResultV2(params).enqueue(new HouseEvaluationPresenter$1(this));
    }

    @Override
    public void requestTraditionalEvaluation(@NonNull Map<String, String> params) {
        view.showLoading();
        APIService.createService(NetApiService.class).getEvalTraditiaonalResultUrl(params).enqueue(new HouseEvaluationPresenter$2(this));
    }
}
