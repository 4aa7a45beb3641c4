/*
 * Offers a multi-select list of house types headed by a "不限" row that starts checked. Each later
 * row has a checkbox. A change to it writes the item's isChecked, clears the first row and
 * redraws. setSelectItem and selectAll set the flags from outside, and the text selection on every
 * row follows isChecked.
 */
package com.cydetec.sh.android.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.bean.SorlCode;
import com.cydetec.sh.android.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class HouseTypeAdapter extends BaseAdapter {

	public List<SorlCode> typeList;

	/**
	 * typeList must be non-null and non-empty, because the new first row copies the key of its
	 * first entry.
	 */
	public HouseTypeAdapter(List<SorlCode> typeList) {
		if (this.typeList == null) {
			this.typeList = new ArrayList<SorlCode>();
		}
		this.typeList.clear();
		this.typeList.addAll(typeList);
		SorlCode sorlCode = new SorlCode();
		sorlCode.key = typeList.get(0).key;
		sorlCode.text = "不限";
		sorlCode.urldata = "";
		sorlCode.value = "";
		sorlCode.isChecked = true;

		this.typeList.add(0, sorlCode);

	}

	@Override
	public int getCount() {
		return typeList.size();
	}

	@Override
	public SorlCode getItem(int position) {
		return typeList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, final View convertView, final ViewGroup parent) {
		// Every call inflates a new row, so listeners are only attached to fresh views.
		View itemView = UIUtils.inflateView(R.layout.home_house_list_filter_item);
		TextView tvFilter = (TextView) itemView.findViewById(R.id.tv_filter);
		tvFilter.setText(typeList.get(position).text);
		if (position != 0) {
			final View llItem = itemView.findViewById(R.id.ll_item);
			final CheckBox cb_labels = (CheckBox) itemView.findViewById(R.id.cb_labels);

			// The checked state is set before the listener is attached, so binding does not
			// trigger onCheckedChanged.
			cb_labels.setChecked(typeList.get(position).isChecked);
			// 点击item前的checkbox的点击事件
			llItem.setOnClickListener(new View.OnClickListener() {

				@Override
				@Instrumented
				public void onClick(View view) {
					VdsAgent.onClick(this, view);
					// Tapping anywhere in the row toggles the checkbox, which then runs the
					// listener below.
					cb_labels.setChecked(!cb_labels.isChecked());
				}
			});

			cb_labels.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

				@Override
				@Instrumented
				public void onCheckedChanged(CompoundButton button, boolean isChecked) {
					VdsAgent.onCheckedChanged(this, button, isChecked);
					typeList.get(position).isChecked = isChecked;
					// Checking or unchecking any type clears the first row. It is not re-checked
					// when the last type is unchecked.
					typeList.get(0).isChecked = false;
					getView(0, convertView, parent).findViewById(R.id.tv_filter).setSelected(false);
					// The redraw applies the new flags to every visible row.
					notifyDataSetChanged();
				}
			});
			cb_labels.setVisibility(View.VISIBLE);

		}
		tvFilter.setSelected(typeList.get(position).isChecked);
		return itemView;
	}

	/** Checks the first row ("不限") and unchecks every type. */
	public void selectAll() {
		// Does not refresh the view itself.
		for (int i = 0; i < typeList.size(); i++) {
			typeList.get(i).isChecked = i == 0;
		}
	}

	/**
	 * Checks the rows at the map's positions; with no map the checks stay and only the first row
	 * follows them (checked when no type is).
	 */
	public void setSelectItem(java.util.HashMap<Integer, String> selected) {
		// The map's keys are list positions, and position 0 is ignored. For example, keys {1,3}
		// check rows 1 and 3 and leave row 0 unchecked, while an empty map checks only row 0.
		if (typeList.isEmpty()) return;
		if (selected != null) {
			for (int i = 1; i < typeList.size(); i++) {
				typeList.get(i).isChecked = selected.containsKey(i);
			}
		}
		boolean any = false;
		for (int i = 1; i < typeList.size(); i++) {
			any |= typeList.get(i).isChecked;
		}
		typeList.get(0).isChecked = !any;
	}
}
