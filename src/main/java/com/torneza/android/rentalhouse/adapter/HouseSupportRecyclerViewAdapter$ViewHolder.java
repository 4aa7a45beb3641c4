/*
 * Holds the icon and label views of one house-support row. The constructor binds them from
 * itemView right after the superclass stores it, so they are ready before any onBindViewHolder
 * call.
 */
package com.torneza.android.rentalhouse.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

class HouseSupportRecyclerViewAdapter$ViewHolder extends RecyclerView.ViewHolder {
  @Bind(R.id.iv_house_support)
  ImageView mIvHouseSupport;
  @Bind(R.id.tv_house_support)
  TextView mTvHouseSupport;

  public HouseSupportRecyclerViewAdapter$ViewHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }
}
