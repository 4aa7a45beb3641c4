/*
 * Submits a price change: the HostPriceAdjustInfo is flattened into a string map and posted, and
 * the callback tells the view it is submitting and then hands it the raw result. No state is kept
 * between calls, and the request is never stored, so it cannot be cancelled.
 */
package com.torneza.android.host.presenter;

import com.torneza.android.host.contract.ChangePriceContract;
import com.torneza.android.host.contract.ChangePriceContract$INewsView;
import com.torneza.android.host.contract.ChangePriceContract$INewsPresenter;
import com.torneza.android.host.net.request.HostPriceAdjustInfo;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.middlewarelibrary.util.RequestMapGenrateUtil;
import com.torneza.net.Service.NetApiService;
import com.torneza.net.Service.NetApiService$HostMode;

import java.util.Map;

import retrofit2.Response;

public class ChangePricePresenter implements ChangePriceContract$INewsPresenter {

    ChangePriceContract$INewsView view;

    public ChangePricePresenter(ChangePriceContract$INewsView view) {
        this.view = view;
    }

    @Override
    public void submitPriceChange(HostPriceAdjustInfo priceInfo) {
        Map<String, String> map = RequestMapGenrateUtil.toRequestMap(priceInfo);
        APIService.createService(NetApiService$HostMode.class).hostChangePrice(map)
                .enqueue(new LinkCallbackAdapter<BaseResultInfo>() {
                    @Override
                    public void onResponse(BaseResultInfo res, Response<?> response, Throwable error) {
                        // Both view calls run only after the callback fires, and res is passed on
                        // without a check, so the view has to handle a null result.
                        view.showSubmitting();
                        view.showSubmitResult(res);
                    }
                });
    }
}
