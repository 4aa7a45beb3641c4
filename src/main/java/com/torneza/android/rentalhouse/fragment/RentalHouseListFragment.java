/*
 * Loads pages of rental house listings. loadData fills the request's city from app settings when
 * it is empty, chooses the subway or plain rental channel, and asks for 20 items starting at
 * pageIndex × 20 through NetApiService. RentalHouseListCallback then writes the totals and the
 * list back into this fragment. Becoming visible again reloads through refreshData.
 */
package com.torneza.android.rentalhouse.fragment;

import android.os.Bundle;
import android.support.v4.content.Loader;

import com.baidu.location.BDLocation;
import com.torneza.adapter.BaseListAdapter;
import com.torneza.android.house.fragment.BaseHouseListFragment;
import com.torneza.android.rentalhouse.adapter.RentalHouseListAdapter;
import com.torneza.bean.HouseListBean;
import com.torneza.bean.HouseListResult;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.util.RequestMapGenrateUtil;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.net.Service.NetApiService;

import java.util.Map;

/**
 * 租房列表界面
 */
public class RentalHouseListFragment extends BaseHouseListFragment {

    private RentalHouseListAdapter adapter;

    @Override
    protected void loadData() {
        if (Tools.isEmpty(requestInfo.city_id)) {
            requestInfo.city_id = appSettings.getCityInfo().cityId;
        }
        // Once a request is marked as subway housing or already uses the subway channel, it stays
        // on zufang_ditie for later pages. Every other request is sent as zufang.
        if ((requestInfo.is_subway_house != null && requestInfo.is_subway_house == 1) || (requestInfo.channel != null && requestInfo.channel.equals("zufang_ditie"))) {
            requestInfo.channel = "zufang_ditie";
        } else {
            requestInfo.channel = "zufang";
        }
        // Page size is fixed at 20, e.g. pageIndex 2 asks for items 40 to 59.
        requestInfo.limit_offset = pageIndex * 20;
        requestInfo.limit_count = 20;
        Map<String, String> params = RequestMapGenrateUtil.toRequestMap(requestInfo);
        NetApiService service = APIService.createService(NetApiService.class);
        service.getUriRentalHouseList(params)
                .enqueue(new RentalHouseListCallback(this));
    }

    @Override
    protected boolean shouldHandleHouseList() {
        // With this off, the callback never calls handleHouseList.
        return false;
    }

    @Override
    public int getPageType() {
        return 102;
    }

    @Override
    protected BaseListAdapter<HouseListBean> createAdapter() {
        // Keeps the adapter in a field as well as returning it to the parent.
        adapter = new RentalHouseListAdapter(getActivity());
        return adapter;
    }

    @Override
    public Loader<HouseListResult> onCreateLoader(int id, Bundle args) {
        // Returning null provides no Loader. Data arrives through loadData's network callback
        // instead.
        return null;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        super.onReceiveLocation(location);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // isAdded keeps the fragment from refreshing while it is not attached to an activity.
        if (!hidden && isAdded()) {
            refreshData();
        }
    }
}
