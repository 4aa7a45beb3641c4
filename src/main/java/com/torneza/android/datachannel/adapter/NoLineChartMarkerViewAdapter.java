/*
 * Renders chart entries as label and value rows for a marker view. The label comes from each
 * entry's attached data object and the value from its number.
 */
package com.torneza.android.datachannel.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.Utils;
import com.torneza.adapter.BaseListAdapter;
import com.torneza.android.R;

public class NoLineChartMarkerViewAdapter extends BaseListAdapter<Entry> {

	public NoLineChartMarkerViewAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		NoLineChartMarkerViewAdapter$ItemHolder holder;
		if (view == null) {
			view = inflater.inflate(R.layout.adapter_item_chart_marker_view, null);
			holder = new NoLineChartMarkerViewAdapter$ItemHolder(view);
			view.setTag(holder);
		} else {
			holder = (NoLineChartMarkerViewAdapter$ItemHolder) view.getTag();
		}
		Entry entry = getItems().get(position);
		// The data object becomes text through string concatenation, so a null data object shows
		// as "null" followed by the full-width colon.
		holder.labelText.setText(entry.getData() + "：");
		// -1 表示没有数值
		if(entry.getVal() == -1){
		    holder.valueText.setText(R.string.average_value0);
		}else{
		    // Formatted with zero decimals and thousands separators, and then every '.' is removed
		    // from the text.
		    holder.valueText.setText(Utils.formatNumber(entry.getVal(), 0, true).replace(".", ""));
		}
		return view;
	}

}
