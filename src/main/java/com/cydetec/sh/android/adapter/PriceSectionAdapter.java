/*
 * Lists price-range options for a filter, with an extra "不限" (no limit) entry inserted first. That
 * extra entry is checked by default, copies the first real entry's key and has empty urldata. Rows
 * are inflated fresh on every call and take their selected state from isChecked. getData returns
 * the live list, so callers can toggle isChecked and then redraw the list.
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

public class PriceSectionAdapter extends BaseAdapter{

    public List<SorlCode> sorlCode;
    public PriceSectionAdapter(List<SorlCode> list) {
        // The field has no initializer, so it is always null here and a new list is created.
        if (sorlCode == null) {
            sorlCode = new ArrayList<>();
        }
        sorlCode.clear();
        sorlCode.addAll(list);
        SorlCode c = new SorlCode();
        // The list passed in must be non-empty, because get(0) throws on an empty list.
        c.key = list.get(0).key;
        c.text = "不限";
        c.urldata = "";
        c.isChecked=true;
        sorlCode.add(0,c);
    }

    @Override
    public int getCount() {
        return sorlCode.size();
    }

    @Override
    public SorlCode getItem(int position) {
        return sorlCode.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = UIUtils.inflateView(R.layout.home_house_list_filter_item);
        TextView tvFilter = (TextView) view.findViewById(R.id.tv_filter);
        tvFilter.setText(sorlCode.get(position).text);
        tvFilter.setSelected(getItem(position).isChecked);
        return view;
    }

    public List<SorlCode> getData() {
        return sorlCode;
    }
}
