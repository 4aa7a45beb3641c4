package com.torneza.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torneza.android.houseshowing.HouseShowingOrderDetailActivity;
import com.torneza.bean.HouseShowingOrderDetailResult.OrderDetail.Event;
import com.torneza.util.DateUtil;

/**
 * The events of a viewing order, newest first as given: the event's name and time, and the
 * meeting place of an event that names one; tapping that row opens the way there (the order
 * detail's openRoadmap, with the place's "latitude,longitude" of meet_addr_api_str).
 */
public class HouseShowingOrderDetailAdapter extends BaseListAdapter<Event> {

    public HouseShowingOrderDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Event item = getItem(position);
        String time = item.ctime == 0 ? "" : DateUtil.formatDate(item.ctime, DateUtil.TIME_FORMAT);
        final String place = item.ext == null ? null : item.ext.meet_addr_str;
        final String[] latLng = item.ext == null || item.ext.meet_addr_api_str == null ? new String[0] : item.ext.meet_addr_api_str.split(",");
        View view = twoLine(convertView, parent, item.event_name, TextUtils.isEmpty(place) ? time : time + "  " + place);
        view.setOnClickListener(TextUtils.isEmpty(place) || latLng.length != 2 ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HouseShowingOrderDetailActivity) context).openRoadmap(Double.parseDouble(latLng[0]), Double.parseDouble(latLng[1]), place);
            }
        });
        view.setClickable(view.hasOnClickListeners());
        return view;
    }

    protected View twoLine(View convertView, ViewGroup parent, CharSequence first, CharSequence second) {
        View view = convertView != null ? convertView : inflater.inflate(android.R.layout.simple_list_item_2, parent, false);
        ((TextView) view.findViewById(android.R.id.text1)).setText(first);
        ((TextView) view.findViewById(android.R.id.text2)).setText(second);
        return view;
    }
}
