/*
 * A pull-refresh adapter for the traded house list; each row, whatever its view type, is a
 * HouseTradeViewHolder built from the adapter's context.
 */
package com.framework.component.module.trade.adapter;

import android.view.ViewGroup;

import com.framework.component.module.trade.holder.HouseTradeViewHolder;
import com.framework.component.ui.pullrefresh.PullBaseAdapter;
import com.framework.component.ui.pullrefresh.PullBaseViewHolder;
import com.framework.component.ui.pullrefresh.PullRecyclerView;
import com.cydetec.sh.android.bean.TradedHouseDataInfo;

public class HouseTradeAdapter extends PullBaseAdapter<TradedHouseDataInfo> {

	public HouseTradeAdapter(PullRecyclerView mRecyclerView) {
		super(mRecyclerView);
	}

	@Override
	protected PullBaseViewHolder<TradedHouseDataInfo> createItemHolder(ViewGroup parent, int type) {
		return new HouseTradeViewHolder(getContext());
	}

}
