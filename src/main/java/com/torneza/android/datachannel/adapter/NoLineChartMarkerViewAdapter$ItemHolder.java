/*
 * Holds the label and value text views of one chart marker row, so a recycled row skips the id
 * lookups.
 */
package com.torneza.android.datachannel.adapter;

import android.view.View;
import android.widget.TextView;

import com.torneza.android.R;

class NoLineChartMarkerViewAdapter$ItemHolder {
    public TextView labelText;
    public TextView valueText;

    public NoLineChartMarkerViewAdapter$ItemHolder(View view) {
        labelText = (TextView) view.findViewById(R.id.tv_label);
        valueText = (TextView) view.findViewById(R.id.tv_info);
    }
}
