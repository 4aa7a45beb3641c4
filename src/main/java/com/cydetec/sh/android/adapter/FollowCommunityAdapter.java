/*
 * Shows followed communities in a pull-to-refresh list whose rows come from FollowCommunityHolder
 * through BaseListAdapter. It does not page: onLoadMore returns null and hasMore is false. Each
 * row's checkbox is visible and mirrors the item's isChecked while isShow is true. setCheckAll and
 * clearChecked change that flag on every item.
 */
package com.cydetec.sh.android.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.bean.FollowCommunityItem;
import com.cydetec.sh.android.holder.BaseHolder;
import com.cydetec.sh.android.holder.FollowCommunityHolder;

import java.util.Iterator;
import java.util.List;

public class FollowCommunityAdapter extends BaseListAdapter<FollowCommunityItem> {

	public List<FollowCommunityItem> mData;
	public boolean isShow = true;
	public boolean isCheckd = false;
	public boolean isForce = false;

	public FollowCommunityAdapter(PullToRefreshListView listView, List<FollowCommunityItem> data) {
		super(listView, data);
		if (data == null) {
			mData = data;
		}
	}

	@Override
	protected List onLoadMore() {
		return null;
	}

	@Override
	public boolean hasMore() {
		return false;
	}

	public void setCheckAll(boolean isCheckd) {

		this.isCheckd = isCheckd;
		// isForce is raised on every select-all or deselect-all.
		this.isForce = true;

		Iterator<FollowCommunityItem> iterable = getData().iterator();

		while (iterable.hasNext()) {
			FollowCommunityItem followCommunityItem = iterable.next();
			followCommunityItem.isChecked = isCheckd;
		}

		this.notifyDataSetChanged();

	}

	public void clearChecked() {
		// Unlike setCheckAll, this does not refresh, so the caller must call notifyDataSetChanged
		// to see the change.
		Iterator<FollowCommunityItem> iterator = getData().iterator();

		while (iterator.hasNext()) {
			FollowCommunityItem followCommunityItem = iterator.next();
			followCommunityItem.isChecked = false;

		}
	}

	@Override
	public View getView(int position, View contentView, ViewGroup parent) {
		View view = null;
		view = super.getView(position, contentView, parent);
		CheckBox cb_selected = (CheckBox) view.findViewById(R.id.cb_selected);
		// The checkbox is for display only. Disabling it stops taps from changing it, so the state
		// lives in the item's isChecked.
		cb_selected.setEnabled(false);
		cb_selected.setClickable(false);

		if (isShow) {
			cb_selected.setVisibility(View.VISIBLE);

			cb_selected.setChecked(getData().get(position).isChecked);

		} else {// 完成状态
			cb_selected.setVisibility(View.GONE);
		}

		return view;
	}

	@Override
	public BaseHolder getHolder() {
		return new FollowCommunityHolder();
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}
}
