/*
 * Adapter for the traded-house list. It keeps the list result, the request protocol and a Context,
 * and builds one HouseTradeListHolder per row, passing that Context so a row tap can start the
 * detail screen.
 */
package com.cydetec.sh.android.trade.adapter;

import android.content.Context;

import com.cydetec.sh.android.adapter.BaseRecyclerAdapter;
import com.cydetec.sh.android.bean.BaseListResult;
import com.cydetec.sh.android.bean.TradedHouseDataInfo;
import com.cydetec.sh.android.holder.BaseRecyclerHolder;
import com.cydetec.sh.android.protocol.MyBaseProtocol;
import com.cydetec.sh.android.trade.holder.HouseTradeListHolder;

public class HouseTradeListAdapter extends BaseRecyclerAdapter<BaseListResult> {

	Context context;

	public HouseTradeListAdapter(BaseListResult<TradedHouseDataInfo> mDatas, MyBaseProtocol protocol, Context context) {
		super(mDatas, protocol);
		this.protocol = protocol;
		this.context=context;
		this.mDatas=mDatas;
	}

	@Override
	public BaseRecyclerHolder getHolder() {
		return new HouseTradeListHolder(context);
	}

}
