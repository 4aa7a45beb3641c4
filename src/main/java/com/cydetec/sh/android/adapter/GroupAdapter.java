/*
 * Lists the top-level filter groups as filter rows: "区域" always, and "地铁" in some cases. As in the
 * district list, clickFlag picks which check flag drives selection. getView records the checked
 * group's position and item, and the last selected label, in public fields.
 */
package com.cydetec.sh.android.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cydetec.sh.android.R;
import com.cydetec.sh.android.bean.GroupBean;
import com.cydetec.sh.android.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class GroupAdapter extends BaseAdapter {

    public List<GroupBean> groupList;
    public static int GROUP_DISTRICT = 0;
    public static int GROUP_SUBWAY = 1;
    public int index = 0;
    public TextView oldTextView;
    public GroupBean oldItem;
    public boolean clickFlag = false;

    /**
     * Only GROUP_SUBWAY adds the second group. Any other flag leaves just "区域", which starts
     * checked.
     */
    public GroupAdapter(int flag) {
        groupList = new ArrayList<>();
        groupList.add(new GroupBean("区域", true, true));
        if (flag == GROUP_SUBWAY) {
            groupList.add(new GroupBean("地铁", false, false));
        }
    }

    /**
     * Holds both groups, with "区域" checked.
     */
    public GroupAdapter() {
        groupList = new ArrayList<>();
        groupList.add(new GroupBean("区域", true, true));
        groupList.add(new GroupBean("地铁", false, false));
    }

    @Override
    public int getCount() {
        return groupList.size();
    }

    @Override
    public GroupBean getItem(int position) {
        return groupList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int index, View convertView, ViewGroup parent) {
        convertView = UIUtils.inflateView(R.layout.home_house_list_filter_item);
        TextView tvFilter = (TextView) convertView.findViewById(R.id.tv_filter);
        tvFilter.setText(groupList.get(index).name);

        if (clickFlag) {
            tvFilter.setSelected(groupList.get(index).isChecked2);
        } else {
            tvFilter.setSelected(groupList.get(index).isChecked);
        }

        // The parameter shadows the field, so this.index is needed. The field ends at the last
        // bound row whose isChecked is true, for example 0 while "区域" is checked.
        if (groupList.get(index).isChecked) {
            this.index = index;
            oldItem = getItem(index);
        }

        if (tvFilter.isSelected()) {

            oldTextView = tvFilter;

        }

        return convertView;
    }
}
