/*
 * Keeps the screen as its view and, for each loadCommunityList call, sends one asynchronous
 * request whose callback picks one of the view's two methods. No state is kept between calls, so
 * repeated calls start separate requests whose answers may arrive in any order.
 */
package com.torneza.android.secondhouse.presenter;

import com.torneza.android.secondhouse.activity.RecommendCommunityListActivity;
import com.torneza.android.secondhouse.bean.RecommendCommunityListBean;
import com.torneza.android.secondhouse.contract.RecommendCommunityListContract;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.net.Service.NetApiService$SecondHouse;

import retrofit2.Response;

/**
 * Loads the communities near one (the first page of house/community/nearby) for the recommended
 * communities screen: a list goes to showCommunityList, a failure or an empty answer only ends the
 * progress.
 */
public class RecommendCommunityListPresenter {
    /**
     * Assigned straight from the activity, which compiles only because the activity type
     * implements INewsView.
     */
    private final RecommendCommunityListContract.INewsView view;

    public RecommendCommunityListPresenter(RecommendCommunityListActivity recommendCommunityListActivity) {
        this.view = recommendCommunityListActivity;
    }

    public void loadCommunityList(String cityId, String communityId) {
        // Always the first page: offset 0 and a count of 20; the error argument of the callback is
        // not read.
        APIService.createService(NetApiService$SecondHouse.class).getNearbyCommunity(cityId, communityId, 0, 20)
                .enqueue(new LinkCallbackAdapter<BaseResultDataInfo<RecommendCommunityListBean>>() {
                    @Override
                    public void onResponse(BaseResultDataInfo<RecommendCommunityListBean> result, Response<?> raw, Throwable error) {
                        // A null result, missing data or missing list only hides progress; a
                        // present but empty list still goes to showCommunityList.
                        if (result == null || result.data == null || result.data.list == null) {
                            view.hideProgress();
                        } else {
                            view.showCommunityList(result.data.list);
                        }
                    }
                });
    }
}
