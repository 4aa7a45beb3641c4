/*
 * Adapter that shows a list of HeadlineBean entries in reusable HeadLineItem rows. Every row is
 * rebound from its position, and every row except the last shows a divider.
 */
package com.framework.component.module.homepage.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.framework.component.module.homepage.bean.HeadlineBean;
import com.framework.component.module.homepage.view.HeadLineItem;

import java.util.List;

public class HeadlineAdapter extends BaseAdapter {

	Context context;

	List<HeadlineBean> items;

	@Override
	public Object getItem(int position) {
		return getHeadline(position);
	}

	public HeadlineAdapter(Context context, List<HeadlineBean> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	public HeadlineBean getHeadline(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View itemRoot, ViewGroup parent) {
		if (itemRoot == null) {
			itemRoot = new HeadLineItem(context);
		}

		((HeadLineItem) itemRoot).bindData(items.get(position));

		// The divider is set on every bind because a recycled row may have been the last row
		// earlier.
		if (position == items.size() - 1) {
			((HeadLineItem) itemRoot).setDividerVisible(View.GONE);
		} else {
			((HeadLineItem) itemRoot).setDividerVisible(View.VISIBLE);
		}

		return itemRoot;
	}
}
