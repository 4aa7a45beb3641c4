/*
 * Holds a strategy row's title, picture and type icon so that recycled rows skip repeated view
 * lookups.
 */
package com.torneza.android.homepage.view;

import android.widget.ImageView;
import android.widget.TextView;

class BrowseStrategyCardView$StrategyAdapter$ViewHolder {
    ImageView picView;
    TextView titleView;
    ImageView typeIcon;
}
