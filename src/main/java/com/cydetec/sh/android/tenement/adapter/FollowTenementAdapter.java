/*
 * Adapts followed rental listings into a pull-to-refresh list that has a single page and no
 * load-more. It collects each built row's selection checkbox in boxes. When isShow is true, every
 * collected box is hidden and unchecked; when false, they are shown. setCheckAll pushes one
 * checked state into every bean and then redraws. notifyDataSetChanged empties boxes, so the next
 * pass gathers the rows afresh.
 */
package com.cydetec.sh.android.tenement.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.adapter.BaseListAdapter;
import com.cydetec.sh.android.holder.BaseHolder;
import com.cydetec.sh.android.tenement.bean.FollowTenementListBean;
import com.cydetec.sh.android.tenement.holder.FollowTenementHolder;

import java.util.ArrayList;
import java.util.List;

public class FollowTenementAdapter extends BaseListAdapter<FollowTenementListBean> {

	public List<FollowTenementListBean> mData;
	/**
	 * True keeps the checkboxes hidden and unchecked; false shows them.
	 */
	public boolean isShow = true;
	public boolean isCheckd = false;
	public boolean isForce = false;
	public List<CheckBox> boxes = new ArrayList<CheckBox>();

	/**
	 * 构造方法，构建适配器
	 * 
	 * @param view
	 *            The view.
	 * @param datas
	 *            The data.
	 */
	public FollowTenementAdapter(PullToRefreshListView view,
			List<FollowTenementListBean> datas) {
		super(view, datas);
		if (datas != null)
			this.mData = datas;
	}

	@Override
	protected List<FollowTenementListBean> onLoadMore() {
		return null;
	}

	@Override
	public BaseHolder getHolder() {
		return new FollowTenementHolder();
	}

	@Override
	public boolean hasMore() {
		return false;
	}

	/**
	 * isForce lets getView apply isCheckd to rows even when that value is false.
	 */
	public void setCheckAll(boolean isChecked) {
		this.isCheckd = isChecked;
		isForce = true;
		for (FollowTenementListBean b : getData()) {

			b.isChecked = isChecked;
		}
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = super.getView(position, convertView, parent);
		// The checkbox is disabled and not clickable, so taps reach the row, and its state is set
		// only in this method.
		CheckBox mCB = (CheckBox) v.findViewById(R.id.cb_selected);
		mCB.setEnabled(false);
		mCB.setClickable(false);

		if (!boxes.contains(mCB)) {
			boxes.add(mCB);
		}

		// Each pass changes the visibility of every collected box, but sets the check only on the
		// current row's box.
		for (CheckBox cb : boxes) {

			if (!isShow) {
				if (isCheckd) {

					mCB.setChecked(isCheckd);
				}
				if (isForce)

					mCB.setChecked(isCheckd);

				cb.setVisibility(View.VISIBLE);
			} else {

				cb.setVisibility(View.GONE);
				cb.setChecked(false);
			}
		}

		return v;
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
		boxes.clear();
	}

}
