/*
 * Plain holder for the footer row of CommunityQualityAdapterWrapper. It keeps the wrapper and has
 * no binding of its own.
 */
package com.torneza.android.community.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class FooterViewHolder extends RecyclerView.ViewHolder {

    final CommunityQualityAdapterWrapper wrapper;

    FooterViewHolder(CommunityQualityAdapterWrapper wrapper, View itemView) {
        super(itemView);
        this.wrapper = wrapper;
    }
}
