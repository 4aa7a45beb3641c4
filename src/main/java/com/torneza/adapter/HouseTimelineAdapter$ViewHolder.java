/*
 * Keeps the container, dot image, description and time views of one timeline row, found once in
 * the constructor, so the timeline adapter can restyle and refill a recycled row directly.
 */
package com.torneza.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torneza.android.R;

public class HouseTimelineAdapter$ViewHolder {
    public LinearLayout container;
    public ImageView dotImage;
    public TextView descText;
    public TextView timeText;

    public HouseTimelineAdapter$ViewHolder(View view) {
        container = (LinearLayout) view.findViewById(R.id.container);
        dotImage = (ImageView) view.findViewById(R.id.dot_img);
        descText = (TextView) view.findViewById(R.id.desc_text);
        timeText = (TextView) view.findViewById(R.id.time_text);
    }
}
