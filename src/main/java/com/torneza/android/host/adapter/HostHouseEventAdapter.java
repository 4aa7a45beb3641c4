/*
 * Turns each event in the list into one row of the platform's single-line layout, showing its
 * time, two spaces, then its title.
 */
package com.torneza.android.host.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torneza.adapter.BaseListAdapter;
import com.torneza.android.host.activity.HouseEventListActivity;
import com.torneza.bean.ApiBean.HostHouseEventListBean;

/**
 * Rows of the owner's house event list, one line per event.
 */
public class HostHouseEventAdapter extends BaseListAdapter<HostHouseEventListBean> {

    public HostHouseEventAdapter(HouseEventListActivity houseEventListActivity) {
        super(houseEventListActivity);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is and only new rows are inflated; the text is reset on
        // every call, so a null time or title shows as null.
        if (convertView == null) {
            convertView = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(getItem(position).time + "  " + getItem(position).title);
        return convertView;
    }
}
