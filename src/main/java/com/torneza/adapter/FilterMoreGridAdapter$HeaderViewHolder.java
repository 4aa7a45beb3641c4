/*
 * Keeps the title and icon views of a sticky section header, found once by ID, so
 * FilterMoreGridAdapter can reuse them through the header view's tag.
 */
package com.torneza.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torneza.android.R;

public class FilterMoreGridAdapter$HeaderViewHolder {

    public TextView titleView;

    public ImageView iconView;

    public FilterMoreGridAdapter$HeaderViewHolder(View view) {
        titleView = (TextView) view.findViewById(R.id.tv_title);
        iconView = (ImageView) view.findViewById(R.id.iv_icon);
    }
}
