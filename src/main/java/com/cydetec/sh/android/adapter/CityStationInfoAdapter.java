/*
 * Keeps the stations of one subway line in a public list whose first row is always "不限", and draws
 * each row as a filter label highlighted by the station's isChecked.
 */
package com.cydetec.sh.android.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cydetec.sh.android.R;
import com.cydetec.sh.android.bean.CityStationInfo;
import com.cydetec.sh.android.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The stations of one subway line, after a "不限" row.
 */
public class CityStationInfoAdapter extends BaseAdapter {

    /**
     * The list object is kept for the adapter's lifetime; fill clears and refills it in place, so
     * outside references to it stay current.
     */
    public List<CityStationInfo> info = new ArrayList<CityStationInfo>();

    public CityStationInfoAdapter(List<CityStationInfo> stations) {
        fill(stations);
    }

    /**
     * A null input leaves just the "不限" row; the row is only inserted when the first station is
     * not already named "不限", so passing back a list that starts with it does not duplicate it.
     */
    private void fill(List<CityStationInfo> stations) {
        info.clear();
        if (stations != null) info.addAll(stations);
        if (info.isEmpty() || !"不限".equals(info.get(0).stopName)) {
            CityStationInfo any = new CityStationInfo();
            any.stopName = "不限";
            info.add(0, any);
        }
    }

    public void setData(List<CityStationInfo> stations) {
        fill(stations);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return info.size();
    }

    @Override
    public Object getItem(int position) {
        return info.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call; convertView is not reused.
        convertView = UIUtils.inflateView(R.layout.home_house_list_filter_item);
        TextView tvFilter = (TextView) convertView.findViewById(R.id.tv_filter);
        tvFilter.setText(info.get(position).stopName);
        tvFilter.setSelected(info.get(position).isChecked);
        return convertView;
    }
}
