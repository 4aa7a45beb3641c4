/*
 * Caches the single name view of a room-type row so a recycled row skips the lookup.
 */
package com.torneza.adapter;

import android.view.View;
import android.widget.TextView;

import com.torneza.android.R;

class HouseRoomTypeAdapter$ItemHolder {
    public TextView nameText;

    public HouseRoomTypeAdapter$ItemHolder(View view) {
        nameText = (TextView) view.findViewById(R.id.name_text);
    }
}
