/*
 * List adapter for filter options. Each option is shown as a text row whose selected state mirrors
 * the option's isChecked flag. The adapter keeps its own copy of the entries in info, which the
 * constructor fills and setData replaces.
 */
package com.framework.component.module.house.school.adapter;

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
 * 类描述：房源筛选
 */
public class SchoolSortCodeAdapter extends BaseAdapter {

    public List<SorlCode> info = new ArrayList<>();


    public SchoolSortCodeAdapter(List<SorlCode> filterTypeList) {
        // The entries are copied, so later changes to the caller's list do not reach the adapter.
        info.addAll(filterTypeList);
    }

    @Override
    public int getCount() {
        return info.size();
    }

    @Override
    public SorlCode getItem(int position) {
        return info.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call, and convertView is not reused.
        View inflate = UIUtils.inflateView(R.layout.home_house_list_filter_item);
        TextView tv_filter = (TextView) inflate.findViewById(R.id.tv_filter);
        tv_filter.setSelected(info.get(position).isChecked);
        tv_filter.setText(info.get(position).text);
        return inflate;
    }


    public void setData(List<SorlCode> filterTypeList) {
        // Clears and refills the same list object rather than swapping in a new one, so info keeps
        // its identity.
        info.clear();
        info.addAll(filterTypeList);
    }

}
