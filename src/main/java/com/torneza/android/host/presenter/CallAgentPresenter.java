/*
 * Sends one request that pairs a delegation's house code with a phone number and passes the
 * returned HostShoutInfo to the view. callAgent keeps the in-flight call in a field so that
 * loadAgents can cancel it. The view gets showProgress before the request and hideProgress as soon
 * as any callback arrives.
 */
package com.torneza.android.host.presenter;

import com.torneza.android.host.contract.CallAgentContract;
import com.torneza.android.host.contract.CallAgentContract$INewsView;
import com.torneza.android.host.contract.CallAgentContract$INewsPresenter;
import com.torneza.bean.HostShoutInfo;
import com.torneza.bean.OwnerDelegationBean;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.net.Service.NetApiService;
import com.torneza.net.Service.NetApiService$HostMode;
import com.torneza.util.ToastUtil;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;

import retrofit2.Response;

public class CallAgentPresenter implements CallAgentContract$INewsPresenter {
    CallAgentContract$INewsView view;

    public CallAgentPresenter(CallAgentContract$INewsView view) {
        this.view = view;
    }

    /**
     * Holds only the latest call; a second callAgent replaces the reference, so loadAgents cancels
     * just the newest request.
     */
    private HttpCall<BaseResultDataInfo<HostShoutInfo>> call;

    @Override
    public void callAgent(OwnerDelegationBean ownerDelegationBean, String phone) {
        view.showProgress();
        call = APIService.createService(NetApiService$HostMode.class)
                .sendHouseShot(ownerDelegationBean.house_code, phone);
        call.enqueue(new LinkCallbackAdapter<BaseResultDataInfo<HostShoutInfo>>() {
            @Override
            public void onResponse(BaseResultDataInfo<HostShoutInfo> res, Response<?> response, Throwable error) {
                view.hideProgress();
                // When res is null, only hideProgress has run, so the user sees no error toast.
                if (res != null) {
                    // Success needs both errno 0 and non-null data; errno 0 with null data still
                    // goes to showErrorCode, with code 0.
                    if (res.errno == 0 && null != res.data) {
                        view.showShoutInfo(res.data);
                    } else {
                        ToastUtil.showErrorCode(res.errno);
                    }
                }
            }
        });
    }

    @Override
    public void loadAgents() {
        // call stays null until the first callAgent, and this guard keeps that case from throwing.
        if (call != null) {
            call.cancel();
        }
    }
}
