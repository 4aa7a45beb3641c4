/*
 * Row holder for the city list that looks up the city name text and the separate clickable view
 * once, when the row view is created, so each later bind can reuse them.
 */
package com.torneza.android.homepage.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.torneza.android.R;

public class CityChooseAdapter$ViewHolder extends RecyclerView.ViewHolder {

    TextView title;
    View clickableView;

    public CityChooseAdapter$ViewHolder(View itemView) {
        super(itemView);

        title = (TextView) itemView.findViewById(R.id.tvCityName);
        clickableView = itemView.findViewById(R.id.clickable_view);
    }
}
