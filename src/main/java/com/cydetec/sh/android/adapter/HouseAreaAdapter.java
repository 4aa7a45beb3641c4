/*
 * Holds a copy of the given area ranges behind an added "不限" row that starts checked, and draws
 * each row as a filter label highlighted by its isChecked flag.
 */
package com.cydetec.sh.android.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cydetec.sh.android.R;
import com.cydetec.sh.android.bean.SorlCode;
import com.cydetec.sh.android.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The area ranges of the filter (one choice, the checked row is highlighted), after a checked "不限"
 * row with empty urldata and the ranges' key, as PriceSectionAdapter has.
 */
public class HouseAreaAdapter extends BaseAdapter {

    public List<SorlCode> list;

    public HouseAreaAdapter(List<SorlCode> list) {
        // Copying means inserting the extra row never changes the caller's list, and a null list
        // still yields one row.
        this.list = list != null ? new ArrayList<>(list) : new ArrayList<SorlCode>();
        SorlCode c = new SorlCode();
        // The "不限" row carries the first range's key so that it belongs to the same filter; with
        // no ranges the key is null.
        c.key = this.list.isEmpty() ? null : this.list.get(0).key;
        c.text = "不限";
        c.urldata = "";
        c.isChecked = true;
        this.list.add(0, c);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public SorlCode getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused, so text and selection are set again on every call to clear old
        // state.
        if (convertView == null) convertView = UIUtils.inflateView(R.layout.home_house_list_filter_item);
        TextView tvFilter = (TextView) convertView.findViewById(R.id.tv_filter);
        tvFilter.setText(list.get(position).text);
        tvFilter.setSelected(list.get(position).isChecked);
        return convertView;
    }
}
