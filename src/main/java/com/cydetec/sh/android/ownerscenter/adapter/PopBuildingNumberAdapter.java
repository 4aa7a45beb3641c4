/*
 * Lists building names in a simple one-line row for a picker. setData replaces the adapter's own
 * list and refreshes the view; getBuilding and getItem read that list by row position.
 */
package com.cydetec.sh.android.ownerscenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cydetec.sh.android.ownerscenter.bean.BuildingInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The buildings of a community in the publish form's building picker, one name a row.
 */
public class PopBuildingNumberAdapter extends BaseAdapter {

    private final Context context;
    private final List<BuildingInfo> buildings = new ArrayList<BuildingInfo>();

    public PopBuildingNumberAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<BuildingInfo> data) {
        buildings.clear();
        // A null list just empties the picker; the caller's elements are copied in, so later
        // changes to that list do not reach the adapter until setData runs again.
        if (data != null) buildings.addAll(data);
        notifyDataSetChanged();
    }

    public BuildingInfo getBuilding(int position) {
        return buildings.get(position);
    }

    @Override
    public int getCount() {
        return buildings.size();
    }

    @Override
    public Object getItem(int position) {
        return buildings.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids are not stable across setData calls.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled: a view is inflated only when none is passed in, and its text is
        // always set again.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(buildings.get(position).name);
        return convertView;
    }
}
