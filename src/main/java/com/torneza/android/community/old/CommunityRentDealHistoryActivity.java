/*
 * Rental variant of the community deal history screen. It reuses the sell screen's setup and
 * result handling, and swaps in a compact adapter and the rental deal history request.
 */
package com.torneza.android.community.old;

import android.os.Bundle;

import com.torneza.adapter.BaseListAdapter;
import com.torneza.adapter.CommunityDealHistoryAdapter;
import com.torneza.bean.CommunityDealHistoryInfo;
import com.torneza.bean.CommunityDealHistoryList;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.net.Service.NetApiService;

import retrofit2.Response;

public class CommunityRentDealHistoryActivity extends CommunitySellDealHistoryActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected BaseListAdapter<CommunityDealHistoryInfo> createAdapter() {
        // The adapter is kept in dealHistoryAdapter as well as returned, so inherited code can
        // reach the same instance.
        dealHistoryAdapter = new CommunityDealHistoryAdapter(this);
        dealHistoryAdapter.setCompactMode(true);
        return dealHistoryAdapter;
    }

    @Override
    protected void loadData() {
        int offset = getPageIndex() * 20;
        // Uses the cityId extra when it is present, else the current city. A selectedIndex of 0 or
        // below sends null for that parameter. Pages are 20 rows at offset page index times 20, so
        // page 1 starts at 20.
        APIService.createService(NetApiService.class)
                .getCommunityRentDealHistory(Tools.isEmpty(cityId) ? sharedPreferencesFactory.getCityInfo().cityId : cityId,
                        communityId, selectedIndex > 0 ? String.valueOf(selectedIndex) : null, offset, 20)
                .enqueue(new LinkCallbackAdapter<BaseResultDataInfo<CommunityDealHistoryList>>() {
                    @Override
                    public void onResponse(BaseResultDataInfo<CommunityDealHistoryList> response, Response<?> rawResponse, Throwable t) {
                        // The base callback handling runs before onDealHistoryLoaded applies the
                        // reply.
                        super.onResponse(response, rawResponse, t);
                        onDealHistoryLoaded(response);
                    }
                });
    }
}
