package com.torneza.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torneza.bean.HouseShowingOrderDetailResult.OrderDetail.Event;
import com.torneza.util.DateUtil;

/** The events of a viewing order, newest first as given: the event's name and time. */
public class HouseShowingOrderDetailAdapter extends BaseListAdapter<Event> {

    public HouseShowingOrderDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Event item = getItem(position);
        return twoLine(convertView, parent, item.event_name,
                item.ctime == 0 ? "" : DateUtil.formatDate(item.ctime, DateUtil.TIME_FORMAT));
    }

    protected View twoLine(View convertView, ViewGroup parent, CharSequence first, CharSequence second) {
        View view = convertView != null ? convertView : inflater.inflate(android.R.layout.simple_list_item_2, parent, false);
        ((TextView) view.findViewById(android.R.id.text1)).setText(first);
        ((TextView) view.findViewById(android.R.id.text2)).setText(second);
        return view;
    }
}
