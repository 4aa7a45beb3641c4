/*
 * Traded-house list page built on the shared house-list fragment. instanceProtocol supplies a
 * HouseTradeListProtocol, and getAdapter wraps the loaded data in a HouseTradeListAdapter.
 */
package com.cydetec.sh.android.trade.fragment;

import com.cydetec.sh.android.adapter.BaseRecyclerAdapter;
import com.cydetec.sh.android.bean.BaseListResult;
import com.cydetec.sh.android.bean.BaseResultDataInfo;
import com.cydetec.sh.android.bean.TradedHouseDataInfo;
import com.cydetec.sh.android.fragment.BaseHouseListFragment;
import com.cydetec.sh.android.protocol.MyBaseProtocol;
import com.cydetec.sh.android.trade.adapter.HouseTradeListAdapter;
import com.cydetec.sh.android.trade.protocol.HouseTradeListProtocol;

/**
 * 成交房源列表页面。
 * 
 */
public class HouseTradeListFragment extends BaseHouseListFragment<TradedHouseDataInfo>
{

	@Override
	public BaseRecyclerAdapter getAdapter(final BaseResultDataInfo<BaseListResult<TradedHouseDataInfo>> textResult) {
		// Only the data part of the result reaches the adapter. The host activity becomes the
		// Context its rows use to start the detail screen.
		return new HouseTradeListAdapter(textResult.data, getProtocol(),getActivity());
	}

	@Override
	protected MyBaseProtocol instanceProtocol() {
		return new HouseTradeListProtocol();
	}


}
