/*
 * Holds the name text and selection icon of one pin-type row, looked up once per inflated row view
 * so the adapter can reuse them.
 */
package com.torneza.android.map.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torneza.android.R;

class MapPinTypeListAdapter$ItemHolder {
    public TextView name;
    public ImageView icon;

    public MapPinTypeListAdapter$ItemHolder(View convertView) {
        name = (TextView) convertView.findViewById(R.id.tv_type_name);
        icon = (ImageView) convertView.findViewById(R.id.iv_type_select);
    }
}
