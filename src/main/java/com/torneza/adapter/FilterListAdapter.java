/*
 * Shows string filter options as rows in one of two modes. In single selection, the chosen row
 * gets a highlighted title and an optional indicator icon. In multi-choice, every row after the
 * first shows a checkbox. The selection is held in selectedPosition and the per-row check flags in
 * checkedStates. Setters that call notifyDataSetChanged redraw at once, while setSelectedPosition
 * and setChecked only store state until the next redraw. The constructor flags decide how the row
 * background is drawn.
 */
package com.torneza.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;

import com.torneza.middlewarelibrary.util.UIUtils;

public class FilterListAdapter extends BaseListAdapter<String> {

	/**
	 * -1 means nothing is selected. resetSelection moves the selection to the first row.
	 */
	private int selectedPosition = -1;
	public SparseBooleanArray checkedStates = new SparseBooleanArray();

	private boolean transparentBackground = true;
	private boolean multiChoice;
	/**
	 * When true, getView leaves the row background untouched, whatever the selection.
	 */
	private boolean flatItems = false;
	private boolean showIndicator;

	public FilterListAdapter(Context context, boolean showIndicator) {
		super(context);
		this.showIndicator = showIndicator;
	}

	/**
	 * 构建FilterListAdapter
	 * 
	 * @param transparentBackground
	 *            是否透明背景
	 * @param flatItems
	 *            是否直挂型列表
	 */
	public FilterListAdapter(Context context, boolean transparentBackground, boolean flatItems) {
		super(context);
		this.transparentBackground = transparentBackground;
		this.flatItems = flatItems;

		checkAll(false);
	}

	/**
	 * Writes a flag for positions 0 to size-1 of the current item list. Positions added later have
	 * no entry, and SparseBooleanArray.get reads them as false.
	 */
	public void checkAll(boolean checked) {
		for (int i = 0; i < getItems().size(); i++) {
			checkedStates.put(i, checked);
		}
	}

	public void setChecked(int position, boolean isChecked) {

		checkedStates.put(position, isChecked);
	}

	public void resetSelection() {
		setSelectedPosition(0);
	}

	/**
	 * Unlike selectPosition, this does not redraw, so the change shows on the next
	 * notifyDataSetChanged.
	 */
	public void setSelectedPosition(int position) {
		this.selectedPosition = position;
	}

	public void selectPosition(int position) {
		this.selectedPosition = position;
		notifyDataSetChanged();
	}

	public int getSelectedPosition() {
		return selectedPosition;
	}

	public void setMultiChoice(boolean multiChoice) {
		this.multiChoice = multiChoice;
		notifyDataSetChanged();
	}

	public void setAllChecked(boolean checked) {
		checkAll(checked);
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		FilterListAdapter$ItemHolder holder;

		if (view == null) {
			view = inflater.inflate(2130968943, null);
			holder = new FilterListAdapter$ItemHolder(view);
			view.setTag(holder);
		} else {
			holder = (FilterListAdapter$ItemHolder) view.getTag();
		}

		holder.titleView.setText(getItems().get(position));
		holder.titleView.setTextColor(UIUtils.getColor(2131624179));
		holder.iconView.setVisibility(View.GONE);

		if (!flatItems) {
			if (!transparentBackground) {
				holder.container.setBackgroundResource(2130838029);
				if (selectedPosition == position) {
					holder.container.setBackgroundColor(UIUtils.getColor(2131623953));
				}
			} else {
				holder.container.setBackgroundResource(android.R.color.transparent);
			}
		}

		// The selection colour is applied after the default so that it wins. In multi-choice mode,
		// the block below may override it again.
		if (selectedPosition == position) {
			holder.titleView.setTextColor(UIUtils.getColor(2131623960));

			if (showIndicator && !multiChoice) {
				holder.iconView.setVisibility(View.VISIBLE);
			}

		}

		if (multiChoice) {
			// Row 0 never gets a checkbox, so its title keeps whatever colour was set above.
			if (position != 0) {
				holder.checkBox.setVisibility(View.VISIBLE);
				holder.checkBox.setChecked(checkedStates.get(position));
				// A checked row gets the highlight colour and an unchecked row the default. This
				// replaces the selection colour set earlier.
				if (checkedStates.get(position)) {
					holder.titleView.setTextColor(UIUtils.getColor(2131623960));
				} else {
					holder.titleView.setTextColor(UIUtils.getColor(2131624179));
				}
			} else {
				holder.checkBox.setVisibility(View.GONE);
			}
		} else {
			holder.checkBox.setVisibility(View.GONE);
		}

		return view;
	}

}
