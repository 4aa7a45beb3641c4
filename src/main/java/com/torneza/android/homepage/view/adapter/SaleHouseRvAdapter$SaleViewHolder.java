/*
 * Holder for a for-sale house card; its constructor leaves every view field null, and
 * SaleHouseRvAdapter.onCreateViewHolder fills them by id before the holder is used.
 */
package com.torneza.android.homepage.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class SaleHouseRvAdapter$SaleViewHolder extends RecyclerView.ViewHolder {
    ImageView cover;

    TextView statusText;

    TextView titleText;

    TextView subtitleText;

    TextView descTimeText;

    ImageView addIcon;

    public SaleHouseRvAdapter$SaleViewHolder(View itemView) {
        super(itemView);
    }
}
