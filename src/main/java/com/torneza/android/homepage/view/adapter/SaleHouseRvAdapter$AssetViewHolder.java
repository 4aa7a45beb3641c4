/*
 * Holder for an asset card. Each annotated field names the id of its view, and the constructor's
 * ButterKnife.bind call fills all six from the row view, so the fields are ready as soon as the
 * holder exists.
 */
package com.torneza.android.homepage.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torneza.android.R;

import butterknife.Bind;
import butterknife.ButterKnife;

class SaleHouseRvAdapter$AssetViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.iv_home_asset_left)
    ImageView mIvHomeAssetLeft;
    @Bind(R.id.tv_asset_title)
    TextView mTvAssetTitle;
    @Bind(R.id.tv_asset_desc)
    TextView mTvAssetDesc;
    @Bind(R.id.tv_asset_news)
    TextView mTvAssetNews;
    @Bind(R.id.iv_news)
    ImageView mIvNews;
    @Bind(R.id.iv_home_add)
    ImageView mIvHomeAdd;

    SaleHouseRvAdapter$AssetViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
