/*
 * Adapter that shows a list of TransactionsStatusBean entries in reusable TransactionStatusItem
 * rows. Each row is rebound from its position, and every row except the last shows a line divider.
 */
package com.framework.component.module.homepage.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.framework.component.module.homepage.bean.TransactionsStatusBean;
import com.framework.component.module.homepage.view.TransactionStatusItem;

import java.util.List;

public class TransactionAdapter extends BaseAdapter {

	private Context context;

	private List<TransactionsStatusBean> items;

	@Override
	public Object getItem(int position) {
		return getTransactionStatus(position);
	}

	public TransactionAdapter(Context context, List<TransactionsStatusBean> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	public TransactionsStatusBean getTransactionStatus(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled view is assumed to be a TransactionStatusItem, since it is cast without a
		// check.
		if(convertView == null) {
			convertView = new TransactionStatusItem(context);
		}

		((TransactionStatusItem) convertView).bindData(items.get(position));

		// The divider is set on every bind because a recycled row may have been the last row
		// earlier; for 4 items, only position 3 hides it.
		if (position == items.size() - 1) {
			((TransactionStatusItem) convertView).setLineDividerVisible(View.GONE);
		} else {
			((TransactionStatusItem) convertView).setLineDividerVisible(View.VISIBLE);
		}

		return convertView;
	}
}
