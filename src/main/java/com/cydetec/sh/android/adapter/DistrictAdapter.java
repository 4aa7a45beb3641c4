/*
 * Lists districts for a filter menu, with "不限" at position 0 and "附近" at position 1 ahead of the
 * given districts. In getView, clickFlag decides which flag drives selection. It also records the
 * last checked item and the last selected label in public fields for the caller to use.
 */
package com.cydetec.sh.android.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cydetec.sh.android.R;
import com.cydetec.sh.android.bean.CityDistrictInfo;
import com.cydetec.sh.android.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class DistrictAdapter extends BaseAdapter {

    public List<CityDistrictInfo> info = new ArrayList<>();
    public CityDistrictInfo oldItem;
    public TextView oldTextView;
    public boolean clickFlag = false;
    CityDistrictInfo cityDistrictInfo2;

    /**
     * info2 must be non-null because addAll reads it. Adding "附近" at 0 and then "不限" at 0 leaves
     * "不限" first and "附近" second.
     */
    public DistrictAdapter(List<CityDistrictInfo> info2) {
        if (info.size() == 0) {
            info.addAll(info2);
            CityDistrictInfo cityDistrictInfo = new CityDistrictInfo();
            cityDistrictInfo2 = new CityDistrictInfo();
            cityDistrictInfo.district_name = "不限";
            cityDistrictInfo.isCheckd = false;
            cityDistrictInfo2.district_name = "附近";
            info.add(0, cityDistrictInfo2);
            info.add(0, cityDistrictInfo);
        }
    }

    @Override
    public int getCount() {
        return this.info.size();
    }

    @Override
    public CityDistrictInfo getItem(int position) {
        return info.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View contentView, ViewGroup viewGroup) {
        contentView = UIUtils.inflateView(R.layout.home_house_list_filter_item);
        TextView tvFilter = (TextView) contentView.findViewById(R.id.tv_filter);
        // isCheckd2 drives selection when clickFlag is set, and isCheckd drives it otherwise.
        if (clickFlag) {
            tvFilter.setSelected(info.get(position).isCheckd2);
        } else {
            tvFilter.setSelected(info.get(position).isCheckd);
        }

        tvFilter.setText(info.get(position).district_name);
        // oldItem follows isCheckd and oldTextView follows the shown selection, so after a redraw
        // each holds the last bound row that passed its test.
        if (info.get(position).isCheckd) {
            oldItem = getItem(position);
        }
        if (tvFilter.isSelected()) {
            oldTextView = tvFilter;
        }

        return contentView;
    }
}
