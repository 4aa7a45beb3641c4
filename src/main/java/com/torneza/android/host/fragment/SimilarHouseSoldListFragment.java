/*
 * Loads sold houses that are similar to one house, identified by a house code, a page of 20 at a
 * time. The integer type argument picks both the scope string sent with the request and the
 * empty-state text, so the two mappings must stay in step. onCreate reads the arguments once, and
 * loadData sends the request. Its callback sets the total page count and passes the rows to
 * setListData, exactly as the selling counterpart does.
 */
package com.torneza.android.host.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.torneza.android.R;
import com.torneza.bean.TradedHouseDataListResult;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.middlewarelibrary.view.CommonEmptyPanelHelper;
import com.torneza.net.Service.NetApiService$HostMode;
import com.torneza.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class SimilarHouseSoldListFragment extends BaseHostHouseListSoldFragment {

    private String houseCode;
    /**
     * Type 1 maps to scope "present", type 2 to scope "around"; any other value sends a null scope
     * and gets no empty panel.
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
        // With an empty house code nothing is requested, so setListData is never called for this
        // page.
        if (!isAdded() || TextUtils.isEmpty(houseCode)) {
            return;
        }

        // Page size 20 matches the limit below; page index 3 gives offset 60.
        int offset = getPageIndex() * 20;

        String scope = null;
        if (type == 1) {
            scope = "present";
        } else if (type == 2) {
            scope = "around";
        }

        APIService.createService(NetApiService$HostMode.class).getUriHostSimilarSoldList(
                houseCode, scope, 20, offset).enqueue(new LinkCallbackAdapter<TradedHouseDataListResult>() {

            @Override
            public void onResponse(TradedHouseDataListResult result, Response<?> response, Throwable throwable) {
                List mData = new ArrayList<>();

                // The page count is reset first, so an error or an empty body leaves zero pages.
                setTotalPages(0);
                if (result != null) {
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
        // Stays null for any type other than 1 or 2.
        View emptyPanel = null;

        if (type == 1) {
            emptyPanel = CommonEmptyPanelHelper.createEmptyPanel(getActivity(), getString(R.string.host_house_same_community_solds_empty_tips));
        } else if (type == 2) {
            emptyPanel = CommonEmptyPanelHelper.createEmptyPanel(getActivity(), getString(R.string.host_house_near_solds_empty_tips));
        }

        return emptyPanel;
    }
}
