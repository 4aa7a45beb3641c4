/*
 * Fetches the communities in a school's catchment area and passes them to the bound view. The
 * constructor stores the view and registers itself as the view's presenter, so the view can then
 * call loadCommunityList. That call turns the request bean into a parameter map, adds the current
 * city id, picks the primary or middle school endpoint and enqueues the call. The callback always
 * ends in view.showCommunities, which gets an empty list when the response or its nested list is
 * missing.
 */
package com.torneza.android.schoolhouse.presenter;

import com.torneza.android.schoolhouse.contract.CommunityListContract;
import com.torneza.bean.ApiBean.CommunityBean;
import com.torneza.bean.ApiRequest.CommunityListRequest;
import com.torneza.bean.ApiResponse.CommunityListResponse;
import com.torneza.middlewarelibrary.config.CityConfigCacheHelper;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.middlewarelibrary.util.RequestMapGenrateUtil;
import com.torneza.net.Service.NetApiService$Xuequfang;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 * Loads the communities of a school's catchment area, from the primary ("0") or middle school
 * endpoint, and hands them to the view.
 */
public class CommunityListPresenterImpl implements CommunityListContract.Presenter {
    private final CommunityListContract.View view;

    public CommunityListPresenterImpl(CommunityListContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    public void loadCommunityList(String schoolType, CommunityListRequest request) {
        Map<String, String> map = RequestMapGenrateUtil.toRequestMap(request);
        // Added after the conversion, so this city id replaces any city_id entry the request map
        // already has.
        map.put("city_id", CityConfigCacheHelper.getInstance().getCurrentCityIdString());
        // Only a schoolType of "0" selects the primary school endpoint. Any other value, null
        // included, goes to the middle school endpoint.
        NetApiService$Xuequfang service = APIService.createService(NetApiService$Xuequfang.class);
        ("0".equals(schoolType) ? service.getPrimarySchoolCommunityList(map) : service.getMiddleSchoolCommunityList(map))
                .enqueue(new LinkCallbackAdapter<CommunityListResponse>() {
                    @Override
                    public void onResponse(CommunityListResponse response, Response<?> rawResponse, Throwable error) {
                        super.onResponse(response, rawResponse, error);
                        // The names are copied into a fresh list, so the view never receives null,
                        // even when the call fails and error is set.
                        List<CommunityBean> communities = new ArrayList<>();
                        if (response != null && response.data != null && response.data.list != null) {
                            communities.addAll(response.data.list);
                        }
                        view.showCommunities(communities);
                    }
                });
    }
}
