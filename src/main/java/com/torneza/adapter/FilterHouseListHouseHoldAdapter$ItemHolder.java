/*
 * Holds the container and title views found once in a row view, so FilterHouseListHouseHoldAdapter
 * can fetch them from the view's tag instead of searching again.
 */
package com.torneza.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torneza.android.R;

public class FilterHouseListHouseHoldAdapter$ItemHolder {

    public TextView titleView;

    public LinearLayout container;

    public FilterHouseListHouseHoldAdapter$ItemHolder(View view) {
        container = (LinearLayout) view.findViewById(R.id.ll_container);
        titleView = (TextView) view.findViewById(R.id.tv_title);
    }

}
