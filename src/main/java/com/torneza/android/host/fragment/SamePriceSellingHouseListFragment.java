/*
 * Loads houses on sale at the same or a similar price, a page of 20 at a time, for a city, a
 * community and an optional doorplate taken from the fragment arguments. onCreate reads the
 * arguments once. loadData fills a SellHousePriceRequest, converts it to a request map and sends
 * it. Its callback resets the total page count, fills it from the response when one arrives, and
 * hands the rows to setListData. The is_similar flag has no effect on the request and only chooses
 * which empty-state text createEmptyView shows.
 */
package com.torneza.android.host.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.torneza.android.R;
import com.torneza.bean.ApiRequest.SellHousePriceRequest;
import com.torneza.bean.HouseListResult;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.middlewarelibrary.util.RequestMapGenrateUtil;
import com.torneza.middlewarelibrary.view.CommonEmptyPanelHelper;
import com.torneza.net.Service.NetApiService$HostMode;
import com.torneza.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class SamePriceSellingHouseListFragment extends BaseHostHouseListSellingFragment {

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
        // The offset is sent as a string and the limit as an int; both use a page size of 20, so
        // page index 3 gives offset "60".
        sellHousePriceRequest.offset = String.valueOf(getPageIndex() * 20);
        sellHousePriceRequest.limit = 20;
        sellHousePriceRequest.city_id = cityId;
        sellHousePriceRequest.community_id = communityId;
        // A missing or empty doorplate argument is sent as null rather than as an empty string.
        sellHousePriceRequest.house_id = (TextUtils.isEmpty(doorplateId) ? null : doorplateId);
        APIService.createService(NetApiService$HostMode.class)
                .getUriSellHousePriceSellList(RequestMapGenrateUtil.toRequestMap(sellHousePriceRequest)).enqueue(new LinkCallbackAdapter<HouseListResult>() {

            @Override
            public void onResponse(HouseListResult result, Response<?> response, Throwable throwable) {
                List mData = new ArrayList<>();

                // The page count is reset first, so a failed or empty response leaves zero pages.
                setTotalPages(0);
                if (result != null) {
                    // A non-null result with no data or list yields an empty list and zero pages,
                    // with no toast.
                    if (result.data != null && result.data.list != null) {
                        setTotalPages(calculateTotalPages(result.data.total_count));
                        mData.addAll(result.data.list);
                    }
                } else {
                    // A null result is treated as a network failure; an empty list is still passed
                    // on below.
                    ToastUtil.showToast(R.string.no_network);
                }

                setListData(mData);
            }
        });
    }

    @Override
    protected View createEmptyView() {
        // Only the empty-state text differs between the two branches.
        return (isSimilar == 1) ? CommonEmptyPanelHelper.createEmptyPanel(
                getActivity(), getString(R.string.host_house_similar_priced_sellings_empty_tips))
                : CommonEmptyPanelHelper.createEmptyPanel(
                getActivity(), getString(R.string.host_house_same_price_sellings_empty_tips));
    }
}
