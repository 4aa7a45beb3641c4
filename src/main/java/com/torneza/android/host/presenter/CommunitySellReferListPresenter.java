/*
 * Implements the second-hand house list contract for a community house list. The constructor
 * registers this presenter with the view. loadHouseList flattens the request into a string map,
 * posts it, and hands the raw result to showHouseList.
 */
package com.torneza.android.host.presenter;

import android.support.annotation.NonNull;

import com.torneza.android.secondhouse.bean.SecondHouseListBean;
import com.torneza.android.secondhouse.contract.SecondHouseListContract;
import com.torneza.android.secondhouse.contract.SecondHouseListContract$View;
import com.torneza.android.secondhouse.contract.SecondHouseListContract$Presenter;
import com.torneza.bean.ApiRequest.SecondHandHosueListRequest;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.middlewarelibrary.util.RequestMapGenrateUtil;
import com.torneza.net.Service.NetApiService;
import com.torneza.net.Service.NetApiService$HostMode;

import java.util.Map;

import retrofit2.Response;

public class CommunitySellReferListPresenter implements SecondHouseListContract$Presenter {
    SecondHouseListContract$View view;

    public CommunitySellReferListPresenter(SecondHouseListContract$View view) {
        this.view = view;
        // Because this runs in the constructor, the view holds its presenter before any load is
        // requested.
        this.view.setPresenter(this);
    }
    @Override
    public void loadHouseList(@NonNull SecondHandHosueListRequest request) {
        // The request fields become string map entries through RequestMapGenrateUtil before the
        // call.
        Map<String, String> map = RequestMapGenrateUtil.toRequestMap(request);
        APIService.createService(NetApiService$HostMode.class).getUriCommunityHouseReferList(map)
                .enqueue(new LinkCallbackAdapter<BaseResultDataInfo<SecondHouseListBean>>() {
                    @Override
                    public void onResponse(BaseResultDataInfo<SecondHouseListBean> res, Response<?> response, Throwable error) {
                        // res goes to the view with no errno or null check, so the view decides
                        // how failures appear.
                        view.showHouseList(res);
                    }
                });
    }

    @Override
    public void loadMoreHouseList(@NonNull SecondHandHosueListRequest request) {

    }
}
