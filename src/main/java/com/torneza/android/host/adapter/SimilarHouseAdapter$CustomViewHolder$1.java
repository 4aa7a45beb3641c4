/*
 * Click handler for one similar-house row; it forwards that row's SimilarHouseInSell and its
 * position to the OnRVItemClickListener captured at bind time.
 */
package com.torneza.android.host.adapter;

import android.view.View;

import com.torneza.android.common.widget.base.OnRVItemClickListener;
import com.torneza.bean.SimilarHouseInSell;

class SimilarHouseAdapter$CustomViewHolder$1 implements View.OnClickListener {
    final SimilarHouseAdapter$CustomViewHolder holder;
    final OnRVItemClickListener listener;
    final SimilarHouseInSell sell;
    final int position;

    SimilarHouseAdapter$CustomViewHolder$1(SimilarHouseAdapter$CustomViewHolder holder, OnRVItemClickListener listener, SimilarHouseInSell sell, int position) {
        this.holder = holder;
        this.listener = listener;
        this.sell = sell;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The middle argument is always passed as 0, and the listener must be non-null by the time
        // the row is clicked.
        listener.onItemClick(sell, 0, position);
    }
}
