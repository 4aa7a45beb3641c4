/*
 * Holds the name view of one map filter row, together with its owning adapter, looked up once per
 * inflated row.
 */
package com.torneza.adapter;

import android.view.View;
import android.widget.TextView;

import com.torneza.android.R;

class MapFilterListAdapter$ItemHolder {
    final MapFilterListAdapter adapter;
    public TextView nameText;

    public MapFilterListAdapter$ItemHolder(MapFilterListAdapter adapter, View view) {
        this.adapter = adapter;
        nameText = (TextView) view.findViewById(R.id.filter_name_text);
    }
}
