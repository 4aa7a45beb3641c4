/*
 * Feeds paged rental search results into a pull-to-refresh list and asks TenementListActivity for
 * the next page when the list reaches its end. hasMore reads whichever result was last given
 * through setResult, and TenementListHolder draws the rows.
 */
package com.cydetec.sh.android.tenement.adapter;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cydetec.sh.android.adapter.BaseListAdapter;
import com.cydetec.sh.android.bean.HouseListBean;
import com.cydetec.sh.android.holder.BaseHolder;
import com.cydetec.sh.android.tenement.activity.TenementListActivity;
import com.cydetec.sh.android.tenement.bean.ListBean;
import com.cydetec.sh.android.tenement.bean.TenementListItemResult;
import com.cydetec.sh.android.tenement.holder.TenementListHolder;

import java.util.List;

/**
 * 租房列表listAdapter
 */

public class TenementListAdapter extends BaseListAdapter<ListBean> {

	TenementListItemResult result ;
	TenementListActivity activity ;
	public TenementListAdapter(PullToRefreshListView view, TenementListItemResult result, TenementListActivity activity){
	
		super(view, result.data.getList()) ;
		this.result = result ;
		this.activity = activity ;
	}
	@Override
	public boolean hasMore() {
		
		// Only a flag of exactly 1 means more pages.
		return result.data.getHas_more_data()==1 ;
	}
	public void setResult (TenementListItemResult result){
		
		this.result = result ;
	}
	@Override
	protected List<ListBean> onLoadMore() {
		//获取下一页数据， 返回值不用
		int currentSize = getData().size();
		// The page number sent is the item count plus one; for example, 20 loaded rows request 21.
		// New data arrives through the activity, not through this return value.
		int currentPage = currentSize + 1;
		activity.loadMore(currentPage);
		return null;
	}
	@Override
	public BaseHolder getHolder() {
		return new TenementListHolder(activity) ;
	}
}
