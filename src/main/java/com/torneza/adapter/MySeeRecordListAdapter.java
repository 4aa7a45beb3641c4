package com.torneza.adapter;

import com.torneza.util.DateUtil;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torneza.android.R;
import com.torneza.android.houseshowing.Bean.SeeHouseBean;
import com.torneza.bean.MySeeRecordHousesByAgentBean;
import com.torneza.itf.OnItemClickListener;

import java.util.List;

/**
 * The user's viewing records, one row per agent visit: when, how many houses and the houses. A tap
 * goes to the listener with the record, and so does a tap on its rating, call or message button. A
 * house's row goes with its index in the record (tag false: open it), and so does its hide button
 * (tag true). Houses the user hid are taken out of their record's list. The row after the records
 * (buttonString) shows or folds the hidden records, which show their button to show them again.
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
        List<SeeHouseBean> houses = item.seeHouseList;
        View view = convertView != null ? convertView : inflater.inflate(R.layout.item_my_see_record, parent, false);
        View.OnClickListener click = clickOf(position, item);
        TextView more = (TextView) view.findViewById(R.id.tr_show_more_history);
        more.setVisibility(item.buttonString != null ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.ll_see_record).setVisibility(item.buttonString != null ? View.GONE : View.VISIBLE);
        if (item.buttonString != null) {
            more.setText(item.buttonString);
            more.setOnClickListener(click);
            return view;
        }
        twoLine(view, parent, DateUtil.formatDate(item.see_time, DateUtil.DATE_FORMAT), String.valueOf(houses == null ? 0 : houses.size()));
        view.setOnClickListener(click);
        View shown = view.findViewById(R.id.btn_record_has_hidden);
        shown.setVisibility(item.hideState ? View.VISIBLE : View.GONE);
        shown.setOnClickListener(click);
        LinearLayout houseRows = (LinearLayout) view.findViewById(R.id.ll_see_houses);
        houseRows.removeAllViews();
        for (int i = 0; houses != null && i < houses.size(); i++) {
            SeeHouseBean house = houses.get(i);
            ViewGroup row = (ViewGroup) inflater.inflate(R.layout.item_my_see_record_house, houseRows, false);
            ((TextView) row.findViewById(android.R.id.text1)).setText(house.getCommunity_name() + " " + house.getBlueprint_bedroom_num()
                    + "室" + house.getBlueprint_hall_num() + "厅 " + house.getArea() + "㎡ " + Math.round(house.getPrice()) + "万");
            row.setTag(false);
            row.setOnClickListener(clickOf(i, item));
            View hide = row.getChildAt(1);
            hide.setTag(true);
            hide.setVisibility(item.hideState ? View.GONE : View.VISIBLE);
            hide.setOnClickListener(clickOf(i, item));
            houseRows.addView(row);
        }
        // the viewing's rating: to give (status 1) or given (status 2)
        TextView evaluate = (TextView) view.findViewById(R.id.view_see_history_evaluate);
        evaluate.setText(item.status == 2 ? R.string.see_record_evaluated : R.string.see_record_evaluate);
        evaluate.setOnClickListener(click);
        // the agent who showed the houses: a call, a text message
        view.findViewById(R.id.tv_see_history_phone).setOnClickListener(click);
        view.findViewById(R.id.id_7f100451).setOnClickListener(click);
        return view;
    }

    private View.OnClickListener clickOf(final int position, final MySeeRecordHousesByAgentBean item) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position, item, v);
                }
            }
        };
    }

    protected View twoLine(View convertView, ViewGroup parent, CharSequence first, CharSequence second) {
        View view = convertView != null ? convertView : inflater.inflate(android.R.layout.simple_list_item_2, parent, false);
        ((TextView) view.findViewById(android.R.id.text1)).setText(first);
        ((TextView) view.findViewById(android.R.id.text2)).setText(second);
        return view;
    }
}
