/*
 * Holds the five views of one price-history row, looked up once from the inflated row so the list
 * adapter can refill them on reuse without searching the row again.
 */
package com.torneza.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torneza.android.R;

class HousePriceHistoryAdapter$ItemHolder {
    public TextView timeText;
    public TextView oldPriceText;
    public TextView newPriceText;
    public TextView diffText;
    public ImageView trendIcon;

    /**
     * Each lookup gives null if the inflated layout lacks that id.
     */
    public HousePriceHistoryAdapter$ItemHolder(View view) {
        timeText = (TextView) view.findViewById(R.id.change_time_text);
        oldPriceText = (TextView) view.findViewById(R.id.old_price_text);
        newPriceText = (TextView) view.findViewById(R.id.new_price_text);
        diffText = (TextView) view.findViewById(R.id.diff_text);
        trendIcon = (ImageView) view.findViewById(R.id.trend_icon);
    }
}
