/*
 * Shows each community as a plain TextView built in code rather than inflated from a layout.
 * setData copies the given list, or empties it on null, and redraws. getView reuses a recycled
 * TextView or makes a new one, pads it and sets the community name.
 */
package com.torneza.android.schoolhouse.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torneza.bean.ApiBean.CommunityBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the communities inside a school's catchment: one community name per row.
 */
public class SchoolCommunityListAdapter extends BaseAdapter {
    private final Context context;
    private final List<CommunityBean> items = new ArrayList<>();

    public SchoolCommunityListAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<CommunityBean> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public CommunityBean getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view that is not a TextView is dropped and a new TextView is made in its
        // place.
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        // Converts 15dp to pixels for the screen's density. For example, 15 × 2.0 gives 30 px on a
        // 2.0-density display, and the cast drops any fraction.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, context.getResources().getDisplayMetrics());
        row.setPadding(pad, pad, pad, pad);
        row.setText(items.get(position).getCommunity_name());
        return row;
    }
}
