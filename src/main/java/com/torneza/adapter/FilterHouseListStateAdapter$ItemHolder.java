/*
 * Holds the container and title views found once in a row view, so FilterHouseListStateAdapter can
 * fetch them from the view's tag on reuse.
 */
package com.torneza.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torneza.android.R;

public class FilterHouseListStateAdapter$ItemHolder {

    public TextView titleView;

    public LinearLayout container;

    public FilterHouseListStateAdapter$ItemHolder(View view) {
        container = (LinearLayout) view.findViewById(R.id.ll_container);
        titleView = (TextView) view.findViewById(R.id.tv_title);
    }

}
