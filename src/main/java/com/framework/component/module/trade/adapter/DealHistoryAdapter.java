/*
 * A pull-refresh adapter for traded house data in which every row is a HouseTradeViewHolder built
 * from the adapter's context.
 */
package com.framework.component.module.trade.adapter;

import android.view.ViewGroup;

import com.framework.component.module.trade.holder.HouseTradeViewHolder;
import com.framework.component.ui.pullrefresh.PullBaseAdapter;
import com.framework.component.ui.pullrefresh.PullBaseViewHolder;
import com.framework.component.ui.pullrefresh.PullRecyclerView;
import com.cydetec.sh.android.bean.TradedHouseDataInfo;

public class DealHistoryAdapter extends PullBaseAdapter<TradedHouseDataInfo> {

	public DealHistoryAdapter(PullRecyclerView mRecyclerView) {
		super(mRecyclerView);
	}

	@Override
	protected PullBaseViewHolder createItemHolder(ViewGroup parent, int type) {
		return new HouseTradeViewHolder(getContext());
	}

}
