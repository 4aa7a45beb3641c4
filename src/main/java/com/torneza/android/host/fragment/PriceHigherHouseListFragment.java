/*
 * Shows a paged list of selling houses priced higher than the house given by house_code, filling
 * the list that the base class manages. loadData turns the loaded count into a 20-item offset,
 * maps type to a range, and requests the next page with the "high" sort. The callback resets the
 * page total, sets it from total_count when data arrives, and hands the houses to setListData.
 * Adapter mode 1 and a no-higher-price empty panel complete the screen.
 */
package com.torneza.android.host.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.torneza.adapter.BaseListAdapter;
import com.torneza.android.R;
import com.torneza.android.host.adapter.HostHousePriceCompareSellAdapter;
import com.torneza.bean.HouseListBean;
import com.torneza.bean.HouseListResult;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.middlewarelibrary.view.CommonEmptyPanelHelper;
import com.torneza.net.Service.NetApiService;
import com.torneza.net.Service.NetApiService$HostMode;
import com.torneza.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class PriceHigherHouseListFragment extends BasePriceCompareHouseListFragment {

    private String houseCode;
    private int type;// 1当前，2小区

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An empty default means a missing code blocks every load in loadData.
        houseCode = getArguments().getString("house_code", "");
        type = getArguments().getInt("type", 0);
    }

    @Override
    protected void loadData() {
        // No request is sent while the fragment is detached or no house code was given.
        if (isAdded() && !TextUtils.isEmpty(houseCode)) {
            // load at page n
            int from = getLoadedCount() * 20;
            // Types other than 1 or 2, including the default 0, send a null range.
            String range = null;
            if (type == 1) {
                range="present";
            } else if (type == 2) {
                range="around";
            }
            APIService.createService(NetApiService$HostMode.class).getUriHostPriceSellingList(houseCode, range, "high", 20, from).enqueue(new LinkCallbackAdapter<HouseListResult>() {
                @Override
                public void onResponse(HouseListResult houseListResult, Response<?> response, Throwable error) {
                    List<HouseListBean> houses = new ArrayList<>();
                    // Resetting to 0 first means a failed or data-less response leaves no stale
                    // page count.
                    setTotalPages(0); // 先重置 total
                        if (houseListResult != null) {
                            if(houseListResult.data != null && houseListResult.data.list != null){
                                setTotalPages(calculateTotalPages(houseListResult.data.total_count));
                                houses.addAll(houseListResult.data.list);
                            }
                        } else {
                            // Only a null result, that is a failed call, shows the toast; a result
                            // with missing data just yields an empty page.
                            ToastUtil.showToast(R.string.network_exception);
                        }
                        // setListData runs in every case, possibly with an empty list, so the list
                        // state always updates.
                        setListData(houses);
                }
            });
        }
    }

    @Override
    protected BaseListAdapter<HouseListBean> createAdapter() {
        // Mode 1 for the higher-price list; the adapter is also kept in the inherited sellAdapter
        // field.
        sellAdapter = new HostHousePriceCompareSellAdapter(getActivity(), 1);
        return sellAdapter;
    }

    @Override
    protected View createEmptyView() {
        // This panel is shown when the list has no items.
        return CommonEmptyPanelHelper.createEmptyPanel(getActivity(), getString(R.string.hint_host_house_no_higher_price_house));
    }
}
