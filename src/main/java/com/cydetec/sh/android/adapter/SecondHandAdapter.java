/*
 * Plugs SecondHandHolder rows for HouseListBean data into BaseListAdapter, which drives a
 * pull-to-refresh list.
 */
package com.cydetec.sh.android.adapter;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cydetec.sh.android.bean.HouseListBean;
import com.cydetec.sh.android.holder.BaseHolder;
import com.cydetec.sh.android.holder.SecondHandHolder;

import java.util.List;

public class SecondHandAdapter extends BaseListAdapter {

	public SecondHandAdapter(PullToRefreshListView lvRrecommendHouse,
			List<HouseListBean> data) {
		super(lvRrecommendHouse, data);
	}

	@Override
	protected List onLoadMore() {

		// Returns null, so no extra items are supplied from this method.
		return null;
	}

	@Override
	public BaseHolder getHolder() {

		return new SecondHandHolder();
	}


}
