/*
 * Shows the subway lines behind a leading "不限" row. Each row's highlight is chosen by clickFlag
 * from one of the two checked flags. Drawing a row also records the last checked line drawn and
 * the last highlighted label drawn, so these fields depend on which rows have been rendered.
 */
package com.cydetec.sh.android.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cydetec.sh.android.R;
import com.cydetec.sh.android.bean.CitySubwayInfo;
import com.cydetec.sh.android.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The subway lines of the area filter, after a "不限" row (so line i is row i + 1).
 */
public class SubwayLineAdapter extends BaseAdapter {

    public List<CitySubwayInfo> info = new ArrayList<CitySubwayInfo>();
    /**
     * Set in getView to the last drawn row whose isChecked is true; it is never cleared here, so
     * it can outlive a change of flags.
     */
    public CitySubwayInfo oldItem;
    /**
     * The last label drawn in its selected state; it refers to the view returned at that moment,
     * since rows are inflated anew each time.
     */
    public TextView oldTextView;
    /** While set, rows are highlighted by isChecked2 (the line whose stations show), else by isChecked. */
    public boolean clickFlag = false;

    public SubwayLineAdapter(List<CitySubwayInfo> lines) {
        // The "不限" row is added even for a null list, so the count is at least 1.
        CitySubwayInfo any = new CitySubwayInfo();
        any.lineName = "不限";
        info.add(any);
        if (lines != null) info.addAll(lines);
    }

    @Override
    public int getCount() {
        return info.size();
    }

    @Override
    public CitySubwayInfo getItem(int position) {
        return info.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // No convertView reuse: every call inflates a new row, which is why oldTextView has to be
        // refreshed here.
        convertView = UIUtils.inflateView(R.layout.home_house_list_filter_item);
        TextView tvFilter = (TextView) convertView.findViewById(R.id.tv_filter);
        CitySubwayInfo line = info.get(position);
        tvFilter.setText(line.lineName);
        // With clickFlag set, a line is highlighted by isChecked2; otherwise by isChecked, so the
        // two flags can mark different lines.
        tvFilter.setSelected(clickFlag ? line.isChecked2 : line.isChecked);
        // If several lines are checked, the one drawn last is kept.
        if (line.isChecked) oldItem = line;
        if (tvFilter.isSelected()) oldTextView = tvFilter;
        return convertView;
    }
}
