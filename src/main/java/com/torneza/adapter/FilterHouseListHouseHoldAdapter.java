/*
 * Shows a list of integer filter values as rows. A value of zero shows one fixed string, and any
 * other value shows the number followed by a fixed suffix string. Rows are recycled through a
 * tagged ItemHolder. setSelectedPosition highlights one row by changing its background and text
 * colour, then redraws the list.
 */
package com.torneza.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;

import com.torneza.middlewarelibrary.util.UIUtils;

public class FilterHouseListHouseHoldAdapter extends BaseListAdapter<Integer> {

	/**
	 * -1 means no row is highlighted, because list positions start at 0.
	 */
	private int selectedPosition = -1;

	public static SparseBooleanArray checkedStates = new SparseBooleanArray();

	public void setSelectedPosition(int position) {
		this.selectedPosition = position;
		notifyDataSetChanged();
	}

	public FilterHouseListHouseHoldAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		FilterHouseListHouseHoldAdapter$ItemHolder holder;

		if (view == null) {
			view = inflater.inflate(2130968740, null);
			holder = new FilterHouseListHouseHoldAdapter$ItemHolder(view);
			view.setTag(holder);
		} else {
			holder = (FilterHouseListHouseHoldAdapter$ItemHolder) view.getTag();
		}

		if (getItems().get(position) == 0) {
			holder.titleView.setText(UIUtils.getString(2131297390));
		} else {
			holder.titleView.setText(getItems().get(position).toString() + UIUtils.getString(2131297410));
		}
		// The default colour and background are reset on every call, because a recycled row may
		// still carry the highlight from an earlier position.
		holder.titleView.setTextColor(UIUtils.getColor(2131624179));
		holder.container.setBackgroundResource(2130838029);

		if (selectedPosition == position) {
			holder.container.setBackgroundColor(UIUtils.getColor(2131623953));
			holder.titleView.setTextColor(UIUtils.getColor(2131623960));
		}
		return view;
	}

}
