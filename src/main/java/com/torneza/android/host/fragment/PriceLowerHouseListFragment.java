/*
 * Loads, page by page, selling houses priced lower than the house named by house_code, for the
 * base price-comparison list. Each loadData call asks for 20 houses at an offset taken from the
 * loaded count, with the "low" sort and a range chosen by type. The response sets the page total
 * from total_count and passes the houses, or an empty list, to setListData. The adapter uses mode
 * 2 and the empty panel carries the no-lower-price hint.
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

/**
 * @实现功能：降价房源列表
 */
public class PriceLowerHouseListFragment extends BasePriceCompareHouseListFragment {

    private String houseCode;
    /**
     * 1 requests the "present" range and 2 the "around" range; anything else sends none.
     */
    private int type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        houseCode = getArguments().getString("house_code", "");
        type = getArguments().getInt("type", 0);
    }


    @Override
    protected void loadData() {
        // Skips the request when detached or when house_code was missing, which leaves it as the
        // empty default.
        if (isAdded() && !TextUtils.isEmpty(houseCode)) {

            // load at page n
            int from = getLoadedCount() * 20;
            String range = null;
            if (type == 1) {
                range="present";
            } else if (type == 2) {
                range="around";
            }
            APIService.createService(NetApiService$HostMode.class).getUriHostPriceSellingList(houseCode, range, "low", 20, from).enqueue(new LinkCallbackAdapter<HouseListResult>() {
                @Override
                public void onResponse(HouseListResult houseListResult, Response<?> response, Throwable error) {
                    List<HouseListBean> houses = new ArrayList<>();
                    // The total is cleared before parsing so an error never keeps the previous
                    // count.
                    setTotalPages(0); // 先重置 total
                        if (houseListResult != null) {
                            if(houseListResult.data != null && houseListResult.data.list != null){
                                // calculateTotalPages converts the server's item count into pages.
                                setTotalPages(calculateTotalPages(houseListResult.data.total_count));
                                houses.addAll(houseListResult.data.list);
                            }
                        } else {
                            // The toast appears only when no result came back; missing data inside
                            // a result stays silent.
                            ToastUtil.showToast(R.string.network_exception);
                        }
                        // The list is always handed its (possibly empty) data, so the base class
                        // can end its loading state.
                        setListData(houses);
                }
            });
        }
    }

    @Override
    protected BaseListAdapter<HouseListBean> createAdapter() {
        // Mode 2 selects the lower-price presentation in the shared sell adapter.
        sellAdapter = new HostHousePriceCompareSellAdapter(getActivity(), 2);
        return sellAdapter;
    }

    @Override
    protected View createEmptyView() {
        return CommonEmptyPanelHelper.createEmptyPanel(getActivity(), getString(R.string.hint_host_house_no_lower_price_house));
    }
}
