/*
 * Builds numbered two-line ranking rows. The first line is the rank and the name. The second is
 * the item's value, prefixed with the description's ascendDescendString once setDescription has
 * supplied one.
 */
package com.torneza.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torneza.bean.DataChannelDataInfo;

/** The rising or falling ranking: each row's name and value, the value read with the ranking's description. */
public class AscendDescendMostAdapter extends BaseListAdapter<DataChannelDataInfo.TopItem> {

    /**
     * Null until setDescription is called; until then, rows show the bare value.
     */
    private DataChannelDataInfo.TopDescription description;

    public AscendDescendMostAdapter(Context context) {
        super(context);
    }

    /**
     * Replacing the description redraws every row, so the prefix appears at once.
     */
    public void setDescription(DataChannelDataInfo.TopDescription description) {
        this.description = description;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DataChannelDataInfo.TopItem item = getItem(position);
        // A null value becomes "" so the row never reads null; e.g. position 0 with name A and
        // value 5 shows "1. A" over the prefix, a space and 5.
        String value = item.value == null ? "" : item.value;
        if (description != null && description.ascendDescendString != null) {
            value = description.ascendDescendString + " " + value;
        }
        return twoLine(convertView, parent, (position + 1) + ". " + item.name, value);
    }

    protected View twoLine(View convertView, ViewGroup parent, CharSequence first, CharSequence second) {
        View view = convertView != null ? convertView : inflater.inflate(android.R.layout.simple_list_item_2, parent, false);
        ((TextView) view.findViewById(android.R.id.text1)).setText(first);
        ((TextView) view.findViewById(android.R.id.text2)).setText(second);
        return view;
    }
}
