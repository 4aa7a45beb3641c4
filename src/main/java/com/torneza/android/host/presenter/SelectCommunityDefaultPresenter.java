/*
 * Loads communities, optionally near the user, and keeps the request so it can be cancelled.
 * loadNearbyCommunities reads the current city and compares it with the located city. Coordinates
 * are sent only when the two match. It then shows loading and enqueues a
 * SelectCommunityDefaultPresenter$1. That callback calls flattenGroups and hands the rows to the
 * view. loadDefaultCommunities cancels the stored call.
 */
package com.torneza.android.host.presenter;

import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.torneza.android.MyApplication;
import com.torneza.android.host.contract.SelectCommunityDefaultContract;
import com.torneza.android.host.contract.SelectCommunityDefaultContract$View;
import com.torneza.android.host.contract.SelectCommunityDefaultContract$Presenter;
import com.torneza.android.host.model.DefaultCommunityBean;
import com.torneza.android.host.model.ExpireCommunityBean;
import com.torneza.middlewarelibrary.config.CityConfigCacheHelper;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.util.CollectionUtils;
import com.torneza.net.Service.NetApiService;
import com.torneza.net.Service.NetApiService$HostMode;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;

import java.util.ArrayList;
import java.util.List;

public class SelectCommunityDefaultPresenter implements SelectCommunityDefaultContract$Presenter {

    /**
     * Package-private so SelectCommunityDefaultPresenter$1 can reach the view.
     */
    SelectCommunityDefaultContract$View view;
    /**
     * Holds only the most recent request; each load overwrites it, so loadDefaultCommunities can
     * cancel only that one.
     */
    private HttpCall<BaseResultDataInfo<ExpireCommunityBean>> communityCall;

    public SelectCommunityDefaultPresenter(SelectCommunityDefaultContract$View view) {
        this.view = view;
    }

    @Override
    public void loadNearbyCommunities(String query, BDLocation location) {
        // Reads the city from CityConfigCacheHelper to compare it with the located city.
        String city = CityConfigCacheHelper.getInstance().getCurrentCityName();
        // lng and lat stay null unless the city check below passes, and are sent as null in that
        // case.
        String lng = null;
        String lat = null;

        // 定位城市需与当前城市一致
        if (location != null && !TextUtils.isEmpty(location.getCity())
                && !TextUtils.isEmpty(city) && (city.contains(location.getCity()) || location.getCity().contains(city))) {
            // The cities match if either name contains the other, so "Beijing" matches "Beijing
            // City"; the coordinates then come from MyApplication, not from the location argument.
            lng = String.valueOf(MyApplication.getInstance().getLongitude());
            lat = String.valueOf(MyApplication.getInstance().getLatitude());
        }

        // Shown before the request; the callback always calls hideLoading first to end it.
        view.showLoading();

        communityCall = APIService.createService(NetApiService$HostMode.class).loadExpireCommunity(query, lng, lat);
        communityCall.enqueue(new SelectCommunityDefaultPresenter$1(this));
    }

    /**
     * flat group list
     */
    final List<DefaultCommunityBean> flattenGroups(List<ExpireCommunityBean.GroupListBean> groupListBeen) {
        // Builds a new list; groups whose list is null or empty are skipped entirely, header
        // included, and a null input list throws NullPointerException in the loop.
        List<DefaultCommunityBean> communities = new ArrayList<>();

        for (ExpireCommunityBean.GroupListBean groupListBean : groupListBeen) {

            if (CollectionUtils.isNotEmpty(groupListBean.getList())) {
                // A header row with item type 1 carries the group title; for example, groups A [x,
                // y], B [] and C [z] give [A, x, y, C, z].
                DefaultCommunityBean title = new DefaultCommunityBean();
                title.setItemType(1);
                title.setItemName(groupListBean.getTitle());
                communities.add(title);
                communities.addAll(groupListBean.getList());
            }
        }

        return communities;
    }

    @Override
    public void loadDefaultCommunities() {
        // Does nothing before the first load, while communityCall is still null.
        if (communityCall != null) {
            communityCall.cancel();
        }
    }
}
