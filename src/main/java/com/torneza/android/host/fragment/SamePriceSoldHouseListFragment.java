/*
 * Loads sold houses at the same or a similar price, a page of 20 at a time, for a city, a
 * community and an optional doorplate taken from the fragment arguments. onCreate reads the
 * arguments once. loadData builds a SellHousePriceRequest, converts it to a request map and calls
 * the sold-list endpoint, whose callback sets the total page count and passes the rows to
 * setListData. The is_similar flag does not change the request and only decides which empty-state
 * text createEmptyView uses. Apart from the endpoint, the result type and the empty-state texts,
 * the flow matches the selling counterpart.
 */
package com.torneza.android.host.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.torneza.android.R;
import com.torneza.bean.ApiRequest.SellHousePriceRequest;
import com.torneza.bean.TradedHouseDataListResult;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.middlewarelibrary.util.RequestMapGenrateUtil;
import com.torneza.middlewarelibrary.view.CommonEmptyPanelHelper;
import com.torneza.net.Service.NetApiService$HostMode;
import com.torneza.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class SamePriceSoldHouseListFragment extends BaseHostHouseListSoldFragment {
    private String cityId;
    private String communityId;
    /**
     * Optional id; left as an empty string when the argument is absent.
     */
    private String doorplateId;
    /**
     * Only 1 selects the similar-priced wording; 0, the default, and any other value select the
     * same-price wording.
     */
    private int isSimilar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cityId = getArguments().getString("cityId", "");
        communityId = getArguments().getString("host_house_community_id", "");
        doorplateId = getArguments().getString("host_house_doorplate_id", "");
        isSimilar = getArguments().getInt("is_similar", 0);
    }

    @Override
    protected void loadData() {
        // Skips the request while the fragment is not attached to an activity.
        if (!isAdded()) {
            return;
        }
        SellHousePriceRequest sellHousePriceRequest = new SellHousePriceRequest();
        // A page size of 20 is used for both the offset and the limit; page index 1 gives offset
        // "20".
        sellHousePriceRequest.offset = String.valueOf(getPageIndex() * 20);
        sellHousePriceRequest.limit = 20;
        sellHousePriceRequest.city_id = cityId;
        sellHousePriceRequest.community_id = communityId;
        // A missing or empty doorplate argument is sent as null rather than as an empty string.
        sellHousePriceRequest.house_id = (TextUtils.isEmpty(doorplateId) ? null : doorplateId);
        APIService.createService(NetApiService$HostMode.class)
                .getUriSellHousePriceSoldList(RequestMapGenrateUtil.toRequestMap(sellHousePriceRequest)).enqueue(new LinkCallbackAdapter<TradedHouseDataListResult>() {

            @Override
            public void onResponse(TradedHouseDataListResult result, Response<?> response, Throwable throwable) {
                List mData = new ArrayList<>();

                // The page count is reset first, so an error or an empty body leaves zero pages.
                setTotalPages(0);
                if (result != null) {
                    // A non-null result with no data or list yields an empty list and zero pages,
                    // with no toast.
                    if (result.data != null && result.data.list != null) {
                        setTotalPages(calculateTotalPages(result.data.total_count));
                        mData.addAll(result.data.list);
                    }
                } else {
                    // A null result is treated as a network failure; an empty list is still
                    // delivered below.
                    ToastUtil.showToast(R.string.no_network);
                }

                setListData(mData);
            }
        });
    }

    @Override
    protected View createEmptyView() {
        return (isSimilar == 1) ? CommonEmptyPanelHelper.createEmptyPanel(
                getActivity(), getString(R.string.host_house_similar_priced_solds_empty_tips))
                : CommonEmptyPanelHelper.createEmptyPanel(
                getActivity(), getString(R.string.host_house_same_price_solds_empty_tips));
    }
}
