package com.torneza.adapter;

import com.torneza.util.DateUtil;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torneza.android.R;
import com.torneza.bean.MySeeRecordHousesByAgentBean;
import com.torneza.itf.OnItemClickListener;

import java.util.List;

/**
 * The user's viewing records, one row per agent visit: when and how many houses. A tap goes to the
 * listener with the record, and so does a tap on its rating, call or message button. Houses the user hid are taken out of their record's list.
 */
public class MySeeRecordListAdapter extends BaseListAdapter<MySeeRecordHousesByAgentBean> {

    private final OnItemClickListener<Object> listener;
    private int loadState;

    public MySeeRecordListAdapter(Context context, OnItemClickListener<Object> listener) {
        super(context);
        this.listener = listener;
    }

    /** The list's loading state (first page, more, all loaded), as the screen keeps it. */
    public void setLoadState(int loadState) {
        this.loadState = loadState;
        notifyDataSetChanged();
    }

    /** Redraws the rows. */
    public void refresh() {
        notifyDataSetChanged();
    }

    public int getLoadState() {
        return loadState;
    }

    /** Takes seeHouse out of record's houses. */
    public void markHouseHidden(MySeeRecordHousesByAgentBean record, Object seeHouse) {
        if (record != null && record.seeHouseList != null) {
            record.seeHouseList.remove(seeHouse);
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final MySeeRecordHousesByAgentBean item = getItem(position);
        List<?> houses = item.seeHouseList;
        View view = twoLine(convertView != null ? convertView : inflater.inflate(R.layout.item_my_see_record, parent, false),
                parent, DateUtil.formatDate(item.see_time, DateUtil.DATE_FORMAT), String.valueOf(houses == null ? 0 : houses.size()));
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position, item, v);
                }
            }
        };
        view.setOnClickListener(click);
        // the viewing's rating: to give (status 1) or given (status 2)
        TextView evaluate = (TextView) view.findViewById(R.id.view_see_history_evaluate);
        evaluate.setText(item.status == 2 ? R.string.see_record_evaluated : R.string.see_record_evaluate);
        evaluate.setOnClickListener(click);
        // the agent who showed the houses: a call, a text message
        view.findViewById(R.id.tv_see_history_phone).setOnClickListener(click);
        view.findViewById(R.id.id_7f100451).setOnClickListener(click);
        return view;
    }

    protected View twoLine(View convertView, ViewGroup parent, CharSequence first, CharSequence second) {
        View view = convertView != null ? convertView : inflater.inflate(android.R.layout.simple_list_item_2, parent, false);
        ((TextView) view.findViewById(android.R.id.text1)).setText(first);
        ((TextView) view.findViewById(android.R.id.text2)).setText(second);
        return view;
    }
}
