/*
 * Caches the four views of a filter row, namely the container, title, checkbox and selection icon,
 * which are found by ID in the row view. FilterListAdapter then fetches them from the view tag on
 * reuse.
 */
package com.torneza.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torneza.android.R;

public class FilterListAdapter$ItemHolder {

    public TextView titleView;

    public LinearLayout container;

    public CheckBox checkBox;

    public ImageView iconView;

    public FilterListAdapter$ItemHolder(View view) {
        container = (LinearLayout) view.findViewById(R.id.ll_container);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        checkBox = (CheckBox) view.findViewById(R.id.ccb_filter_one);
        iconView =  (ImageView) view.findViewById(R.id.iv_select);
    }

}
