/*
 * Holds one facility row's name text view and icon image view. ButterKnife.bind fills both from
 * the item view in the constructor, before the adapter uses them.
 */
package com.torneza.android.rentalhouse.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torneza.android.R;

import butterknife.Bind;
import butterknife.ButterKnife;

class RentalHouseSupportViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.title_tv)
    TextView mTvName;
    @Bind(R.id.img_support)
    ImageView mTvImage;

    RentalHouseSupportViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
