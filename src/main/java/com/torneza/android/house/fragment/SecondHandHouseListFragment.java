/*
 * Loads pages of second-hand listings for the base house list. loadData completes the shared
 * request with city, channel and paging and sends it; the callback reports the total, passes the
 * rows through handleHouseList and hands them to the list. Showing the fragment again after it was
 * hidden triggers a fresh load.
 */
package com.torneza.android.house.fragment;

import android.os.Bundle;
import android.support.v4.content.Loader;

import com.baidu.location.BDLocation;
import com.torneza.adapter.BaseListAdapter;
import com.torneza.adapter.SecondHandHouseListAdapter;
import com.torneza.android.R;
import com.torneza.android.secondhouse.activity.SecondHandHouseListActivity;
import com.torneza.bean.HouseListBean;
import com.torneza.bean.HouseListResult;
import com.torneza.bean.HouseLists;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.middlewarelibrary.util.BootTimeUtil;
import com.torneza.middlewarelibrary.util.RequestMapGenrateUtil;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.net.Service.NetApiService;
import com.torneza.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class SecondHandHouseListFragment extends BaseHouseListFragment {
    private SecondHandHouseListAdapter adapter;

    @Override
    protected void loadData() {
        Bundle bundle = new Bundle();
        bundle.putInt("pageIndex", getPageIndex());
        // group_type is cleared on every load, even when the fragment is not attached and the
        // method returns early.
        requestInfo.group_type = null;
        if (!isAdded()) {
            return;
        }
        // A city set by the caller is kept; only an empty one falls back to the saved city.
        if (Tools.isEmpty(requestInfo.city_id)) {
            requestInfo.city_id = sharedPreferencesFactory.getCityInfo().cityId;
        }
        // The school and subway channels are kept; any other value, including null, becomes
        // ershoufang.
        if (requestInfo.channel == null || (!requestInfo.channel.equals("school") && !requestInfo.channel.equals("ershoufang_ditie"))) {
            requestInfo.channel = "ershoufang";
        }
        // At 20 rows per page, page 3 starts at offset 60.
        requestInfo.limit_offset = getPageIndex() * 20;
        requestInfo.limit_count = 20;
        Map<String, String> param = RequestMapGenrateUtil.toRequestMap(requestInfo);
        APIService.createService(NetApiService.class).getUriSecondHouseListV2(param).enqueue(new LinkCallbackAdapter<BaseResultDataInfo<HouseLists>>() {
            @Override
            public void onResponse(BaseResultDataInfo<HouseLists> resp, Response<?> response, Throwable throwable) {

                List houseListDatas = new ArrayList<Object>();
                setTotalPages(0);
                if (resp != null) {
                    if (resp.data != null) {
                        if (resp.data.list != null) {
                            // The total is shown only with the first page, not again for later
                            // pages.
                            if (getPageIndex() == 0) {
                                showTotalCount(resp.data.total_count);
                            }
                            setTotalPages(calculateTotalPages(resp.data.total_count));
                            if (shouldHandleHouseList()) {
                                handleHouseList(resp.data.list);
                            }
                            houseListDatas.addAll(resp.data.list);
                        }
                    }

                    BootTimeUtil.logEnd(SecondHandHouseListActivity.class.getSimpleName());
                } else {
                    ToastUtil.showToast(R.string.network_error);
                    BootTimeUtil.logEnd(SecondHandHouseListActivity.class.getSimpleName());
                }

                // The list is set even on failure, with an empty list in that case.
                setListData(houseListDatas);
            }
        });

    }

    @Override
    protected boolean shouldHandleHouseList() {
        return true;
    }

    @Override
    public int getPageType() {
        // Identifies this list as type 101, the same value MapHouseListFragment uses for its
        // second-hand adapter.
        return 101;
    }

    @Override
    protected BaseListAdapter<HouseListBean> createAdapter() {
        adapter = new SecondHandHouseListAdapter(getActivity());
        return adapter;
    }

    @Override
    public Loader<HouseListResult> onCreateLoader(int id, Bundle args) {
        return null;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        super.onReceiveLocation(location);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Coming back into view reloads the data, provided the fragment is still attached.
        if (!hidden) {
            if (isAdded()) refreshData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
