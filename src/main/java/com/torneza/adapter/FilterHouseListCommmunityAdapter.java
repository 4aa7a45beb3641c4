/*
 * Draws each community condition as a single-choice row labelled with its community_name. Only the
 * position set through setSelectedPosition shows checked; -1, the starting value, checks none.
 */
package com.torneza.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.torneza.bean.MyFollowHouseRentCommunityConditionBean;

/** The community choices of the followed-houses filter; the selected one shows checked. */
public class FilterHouseListCommmunityAdapter extends BaseListAdapter<MyFollowHouseRentCommunityConditionBean> {

    private int selectedPosition = -1;

    public FilterHouseListCommmunityAdapter(Context context) {
        super(context);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every row uses the same single-choice layout, so a recycled view can be cast straight to
        // CheckedTextView.
        CheckedTextView view = (CheckedTextView) (convertView != null ? convertView
                : inflater.inflate(android.R.layout.simple_list_item_single_choice, parent, false));
        view.setText(getItem(position).community_name);
        view.setChecked(position == selectedPosition);
        return view;
    }
}
