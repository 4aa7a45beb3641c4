/*
 * Shows a list of state keys as rows. Each of three known keys maps to its own string resource,
 * and any other key maps to a default string. Rows reuse an ItemHolder through the view tag.
 * setSelectedPosition highlights one row and redraws the list.
 */
package com.torneza.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;

import com.torneza.middlewarelibrary.util.UIUtils;

public class FilterHouseListStateAdapter extends BaseListAdapter<String> {

	/**
	 * -1 means no row is highlighted.
	 */
	private int selectedPosition = -1;

	public static SparseBooleanArray checkedStates = new SparseBooleanArray();

	public void setSelectedPosition(int position) {
		this.selectedPosition = position;
		notifyDataSetChanged();
	}

	public FilterHouseListStateAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		FilterHouseListStateAdapter$ItemHolder holder;

		if (view == null) {
			view = inflater.inflate(2130968740, null);
			holder = new FilterHouseListStateAdapter$ItemHolder(view);
			view.setTag(holder);
		} else {
			holder = (FilterHouseListStateAdapter$ItemHolder) view.getTag();
		}

		// equals is called on the item itself, so a null entry in the list throws here instead of
		// falling through to the default text.
		if (getItems().get(position).equals("zai_shou")) {
			holder.titleView.setText(UIUtils.getString(2131297415));
		} else if (getItems().get(position).equals("ting_shou")) {
			holder.titleView.setText(UIUtils.getString(2131297414));
		} else if (getItems().get(position).equals("yi_shou")) {
			holder.titleView.setText(UIUtils.getString(2131297391));
		} else {
			holder.titleView.setText(UIUtils.getString(2131297390));
		}
		// These defaults are set before the selection check so that a recycled row loses any
		// earlier highlight.
		holder.titleView.setTextColor(UIUtils.getColor(2131624179));
		holder.container.setBackgroundResource(2130838029);

		if (selectedPosition == position) {
			holder.container.setBackgroundColor(UIUtils.getColor(2131623953));
			holder.titleView.setTextColor(UIUtils.getColor(2131623960));
		}
		return view;
	}

}
