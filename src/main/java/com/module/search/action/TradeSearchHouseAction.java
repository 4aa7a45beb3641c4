/*
 * Search setup for the trade house list. History is kept under the trade type, suggestions are
 * shown with TradeSuggestAdapter, and the launch intent opens HouseTradeListActivity with isSearch
 * set.
 */
package com.module.search.action;

import android.content.Context;
import android.content.Intent;

import com.framework.component.module.trade.activity.HouseTradeListActivity;
import com.module.search.adapter.BaseSearchAdapter;
import com.module.search.adapter.TradeSuggestAdapter;

import java.util.ArrayList;

/**
 * 房源列表搜索
 */
public class TradeSearchHouseAction extends BaseSearchHouseAction {

    public TradeSearchHouseAction(Context context) {
        super(context);
    }

    @Override
    public void resetAdapter() {
        super.resetAdapter();
        launchIntent = new Intent(context, HouseTradeListActivity.class);
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
        launchIntent.putExtra("isSearch", true);
        // The params entry type is ershoufang, which is separate from the trade type that
        // getSearchType returns for history.
        params.put("type", "ershoufang");
    }

    @Override
    protected String getSearchType() {
        return "trade";
    }

    @Override
    protected BaseSearchAdapter createSuggestAdapter() {
        return new TradeSuggestAdapter(new ArrayList<>());
    }
}
