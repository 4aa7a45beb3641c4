/*
 * Caches the four child views of a house list row, looked up once when the row is inflated, so
 * that reusing the row skips repeated findViewById calls.
 */
package com.torneza.android.host.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class HostSellHouseListAdapter$ItemHolder {
    public TextView titleView;
    public TextView statusView;
    public ImageView coverImage;
    public ImageView selectedIcon;

    public HostSellHouseListAdapter$ItemHolder(View view) {
        titleView = (TextView) view.findViewById(2131755920);
        statusView = (TextView) view.findViewById(2131756542);
        coverImage = (ImageView) view.findViewById(2131756541);
        selectedIcon = (ImageView) view.findViewById(2131756543);
    }
}
