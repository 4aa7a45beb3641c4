/*
 * Lists city business circles for a filter menu and keeps an entry named "不限" at the top. The
 * constructor and setData copy the given list into the adapter's own list, so later edits to the
 * caller's list do not show. Each row is a freshly inflated filter item whose selection follows
 * isChecked.
 */
package com.cydetec.sh.android.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cydetec.sh.android.R;
import com.cydetec.sh.android.bean.CityRegionInfo;
import com.cydetec.sh.android.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class CityRegionInfoAdapter extends BaseAdapter {

    public List<CityRegionInfo> info = null;

    public CityRegionInfoAdapter(List<CityRegionInfo> info) {
        this.info = new ArrayList<>();
        // A null list is treated as empty, which leaves a single "不限" row.
        if (info == null) {
            info = new ArrayList<>();
        }
        this.info.addAll(info);
        CityRegionInfo cityRegionInfo = new CityRegionInfo();
        cityRegionInfo.bizcircle_name = "不限";
        cityRegionInfo.isChecked = false;
        this.info.add(0, cityRegionInfo);
    }

    @Override
    public int getCount() {
        return this.info.size();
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
        // Inflates a new row on every call and ignores convertView.
        convertView = UIUtils.inflateView(R.layout.home_house_list_filter_item);
        TextView tvFilter = (TextView) convertView.findViewById(R.id.tv_filter);
        tvFilter.setText(info.get(position).bizcircle_name);
        tvFilter.setSelected(info.get(position).isChecked);

        return convertView;
    }

    public void setData(List<CityRegionInfo> info) {
        this.info.clear();
        // With null or empty input the placeholder goes in first, so the check below sees it and
        // adds no second one.
        if (info == null || info.size() == 0) {
            info = new ArrayList<>();
            CityRegionInfo cityRegionInfo = new CityRegionInfo();
            cityRegionInfo.bizcircle_name = "不限";
            this.info.add(0, cityRegionInfo);
        }
        this.info.addAll(info);
        // Prepends "不限" only when the data does not already start with it. For example, ["A","B"]
        // becomes ["不限","A","B"], but ["不限","A"] stays as it is.
        if (!this.info.get(0).bizcircle_name.equals("不限")) {
            CityRegionInfo cityRegionInfo = new CityRegionInfo();
            cityRegionInfo.bizcircle_name = "不限";
            this.info.add(0, cityRegionInfo);
        }
        notifyDataSetChanged();
    }

}
