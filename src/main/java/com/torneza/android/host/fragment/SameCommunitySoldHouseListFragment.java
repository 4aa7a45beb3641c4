/*
 * Loads sold-house records for one community, a page of 20 at a time, using the city and community
 * ids taken from the fragment arguments. onCreate reads the ids once, loadData turns the base
 * fragment's page index into an offset and sends the request, and the callback passes the page
 * rows and the total page count back through setTotalPages and setListData. createEmptyView
 * supplies the empty-state panel with same-price sold text.
 */
package com.torneza.android.host.fragment;

import android.os.Bundle;
import android.view.View;

import com.torneza.android.R;
import com.torneza.bean.TradedHouseList;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.middlewarelibrary.view.CommonEmptyPanelHelper;
import com.torneza.net.Service.NetApiService$HostMode;
import com.torneza.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class SameCommunitySoldHouseListFragment extends BaseHostHouseListTradeFragment {

    private String cityId;
    private String communityId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing keys fall back to empty strings, so neither id is null when it is put into the
        // request.
        cityId = getArguments().getString("cityId", "");
        communityId = getArguments().getString("host_house_community_id", "");
    }

    @Override
    protected void loadData() {
        // Skips the request while the fragment is not attached to an activity.
        if (!isAdded()) {
            return;
        }

        // The page size is fixed at 20 and must match the limit passed below; for example, page
        // index 2 gives offset 40.
        int offset = getPageIndex() * 20;

        APIService.createService(NetApiService$HostMode.class)
                .getUriRentHousePriceSoldList(cityId, communityId, 20, offset).enqueue(
                new LinkCallbackAdapter<BaseResultDataInfo<TradedHouseList>>() {

                    @Override
                    public void onResponse(BaseResultDataInfo<TradedHouseList> result, Response<?> response, Throwable throwable) {
                        List mData = new ArrayList<>();

                        // The page count is reset before the result is inspected, so an error or
                        // an empty body leaves zero pages instead of a stale count.
                        setTotalPages(0);
                        if (result != null) {
                            // A non-null result with no data or no list falls through with zero
                            // pages and an empty list, and no toast.
                            if (result.data != null && result.data.list != null) {
                                setTotalPages(calculateTotalPages(result.data.total_count));
                                mData.addAll(result.data.list);
                            }
                        } else {
                            // A null result is treated as a network failure, but an empty list is
                            // still delivered below.
                            ToastUtil.showToast(R.string.no_network);
                        }

                        // Reached on every response, so the base class always gets a list,
                        // possibly empty.
                        setListData(mData);
                    }
                });
    }

    @Override
    protected View createEmptyView() {
        return CommonEmptyPanelHelper.createEmptyPanel(getActivity(), getString(R.string.host_house_same_price_solds_empty_tips));
    }
}
