/*
 * Fills a short list of MPAndroidChart marker rows, one row for each Entry, each showing a label
 * and a formatted value taken from the entry and from the LineAndBarItemBean stored as its data.
 */
package com.torneza.adapter.houselist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.Utils;
import com.torneza.adapter.BaseListAdapter;
import com.torneza.android.R;
import com.torneza.bean.LineAndBarItemBean;
import com.torneza.middlewarelibrary.util.UIUtils;

/**
 * 趋势图标记点的提示列表
 */
public class CommunityChartMarkerViewAdapter extends BaseListAdapter<Entry> {

    public CommunityChartMarkerViewAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemHolder holder;
        if (convertView == null) {
            // Inflated with a null parent, so layout params on the XML root are not applied to the
            // row.
            convertView = inflater.inflate(R.layout.community_detail_graph_marker_view, null);
            holder = new ItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }
        Entry entry = getItems().get(position);
        // Every entry must carry a LineAndBarItemBean as its data. Any other type fails this cast,
        // and null data fails at getDes.
        LineAndBarItemBean data = (LineAndBarItemBean) entry.getData();
        holder.labelView.setText(data.getDes() + "：");
        // A value of zero or less shows the no_transaction_price text instead of a number.
        if (entry.getVal() <= 0) {
            holder.valueView.setText(UIUtils.getString(R.string.no_transaction_price));
        } else {
            // Formatted with zero decimal digits and thousands grouping. Any "." in the result is
            // removed, and then the unit from the bean is appended.
            holder.valueView.setText(Utils.formatNumber(entry.getVal(), 0, true).replace(".", "") + data.getUnit());
        }

        return convertView;
    }

    static class ItemHolder {
        public TextView labelView;
        public TextView valueView;

        public ItemHolder(View view) {
            labelView = (TextView) view.findViewById(R.id.month);
            valueView = (TextView) view.findViewById(R.id.value);
        }
    }

}
