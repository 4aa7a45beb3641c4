/*
 * The two public constructors accept the two list activities and pass them to one private
 * constructor, which treats each as the View contract and registers the presenter with it. Both
 * load methods turn the request into a query map and start one asynchronous call. Paging comes
 * only from what the caller put into the request. The view must cope with a null argument, because
 * the callback forwards the result unchecked.
 */
package com.torneza.android.secondhouse.presenter;

import android.support.annotation.NonNull;

import com.torneza.android.secondhouse.activity.CommunitySecondHouseListActivity;
import com.torneza.android.secondhouse.activity.SecondHandHouseListActivity;
import com.torneza.android.secondhouse.bean.SecondHouseListBean;
import com.torneza.android.secondhouse.contract.SecondHouseListContract$Presenter;
import com.torneza.android.secondhouse.contract.SecondHouseListContract$View;
import com.torneza.bean.ApiRequest.SecondHandHosueListRequest;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.middlewarelibrary.util.RequestMapGenrateUtil;
import com.torneza.net.Service.NetApiService$SecondHouse;

import retrofit2.Response;

/**
 * Loads a page of the second-hand search for the list screens: the request's fields (city,
 * condition, limit_offset, limit_count) are the query; every answer, null on failure, goes to the
 * view's showHouseList.
 */
public class SecondHouseListPresenterImpl implements SecondHouseListContract$Presenter {
    private final SecondHouseListContract$View view;

    public SecondHouseListPresenterImpl(CommunitySecondHouseListActivity communitySecondHouseListActivity) {
        // The cast throws ClassCastException at run time if the activity does not implement
        // SecondHouseListContract$View; the second constructor has the same rule.
        this((SecondHouseListContract$View) communitySecondHouseListActivity);
    }

    public SecondHouseListPresenterImpl(SecondHandHouseListActivity secondHandHouseListActivity) {
        this((SecondHouseListContract$View) secondHandHouseListActivity);
    }

    private SecondHouseListPresenterImpl(SecondHouseListContract$View view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void loadMoreHouseList(@NonNull SecondHandHosueListRequest request) {
        // Identical to a first load: any paging lies in the request the caller passes, and the
        // presenter keeps no page counter of its own.
        loadHouseList(request);
    }

    @Override
    public void loadHouseList(@NonNull SecondHandHosueListRequest request) {
        APIService.createService(NetApiService$SecondHouse.class)
                .getUriSecondHouseListV4(RequestMapGenrateUtil.toRequestMap(request))
                .enqueue(new LinkCallbackAdapter<BaseResultDataInfo<SecondHouseListBean>>() {
                    @Override
                    public void onResponse(BaseResultDataInfo<SecondHouseListBean> result, Response<?> raw, Throwable error) {
                        // No checks here: result may be null and error is dropped, so only the
                        // view tells an empty, failed and filled list apart.
                        view.showHouseList(result);
                    }
                });
    }
}
