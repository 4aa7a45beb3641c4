/*
 * Feeds traded-house records to a pull-to-refresh list through BaseListAdapter. It builds a
 * TradedHouseHolder for each row, and onLoadMore returns null instead of fetching another page.
 */
package com.cydetec.sh.android.adapter;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cydetec.sh.android.bean.TradedHouseDataInfo;
import com.cydetec.sh.android.holder.BaseHolder;
import com.cydetec.sh.android.holder.TradedHouseHolder;

import java.util.List;

/**
 *成交房源adapter
 */
public class TradeHouseAdapter extends BaseListAdapter {


    public TradeHouseAdapter(PullToRefreshListView mListView, List<TradedHouseDataInfo> data) {
        super(mListView, data);
    }

    @Override
    protected List onLoadMore() {
        return null;
    }

    @Override
    public  BaseHolder getHolder() {
        return  new TradedHouseHolder();
    }


}
