/*
 * Holds the four text views of one pay-way row, filled by ButterKnife.bind from the views with the
 * annotated ids so the adapter can set them directly on each bind.
 */
package com.torneza.android.rentalhouse.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.torneza.android.R;

import butterknife.Bind;
import butterknife.ButterKnife;

class RentalHousePayWayViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.left_text)
    TextView mTvLeftText;
    @Bind(R.id.right_text)
    TextView mTvRightText;
    @Bind(R.id.sub_text)
    TextView mTvSubText;
    @Bind(R.id.divide)
    TextView mTvDivide;

    RentalHousePayWayViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
