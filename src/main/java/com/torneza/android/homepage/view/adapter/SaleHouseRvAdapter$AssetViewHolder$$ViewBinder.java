/*
 * Fills and clears the six view fields of the asset card holder, reached through ButterKnife.bind
 * in that holder's constructor. bind looks up each view by id in the source view, fails if any is
 * absent, and casts it to the field's type. The quoted field names only serve the failure
 * messages. unbind sets the same six fields back to null so the holder lets go of its views.
 */
package com.torneza.android.homepage.view.adapter;

import android.view.View;

import com.torneza.android.R;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class SaleHouseRvAdapter$AssetViewHolder$$ViewBinder<T extends SaleHouseRvAdapter$AssetViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_home_asset_left, "field 'mIvHomeAssetLeft'");
    target.mIvHomeAssetLeft = finder.castView(view, R.id.iv_home_asset_left, "field 'mIvHomeAssetLeft'");
    view = finder.findRequiredView(source, R.id.tv_asset_title, "field 'mTvAssetTitle'");
    target.mTvAssetTitle = finder.castView(view, R.id.tv_asset_title, "field 'mTvAssetTitle'");
    view = finder.findRequiredView(source, R.id.tv_asset_desc, "field 'mTvAssetDesc'");
    target.mTvAssetDesc = finder.castView(view, R.id.tv_asset_desc, "field 'mTvAssetDesc'");
    view = finder.findRequiredView(source, R.id.tv_asset_news, "field 'mTvAssetNews'");
    target.mTvAssetNews = finder.castView(view, R.id.tv_asset_news, "field 'mTvAssetNews'");
    view = finder.findRequiredView(source, R.id.iv_news, "field 'mIvNews'");
    target.mIvNews = finder.castView(view, R.id.iv_news, "field 'mIvNews'");
    view = finder.findRequiredView(source, R.id.iv_home_add, "field 'mIvHomeAdd'");
    target.mIvHomeAdd = finder.castView(view, R.id.iv_home_add, "field 'mIvHomeAdd'");
  }

  /**
   * Has to cover every field bound above, or that view stays referenced after unbind.
   */
  @Override public void unbind(T target) {
    target.mIvHomeAssetLeft = null;
    target.mTvAssetTitle = null;
    target.mTvAssetDesc = null;
    target.mTvAssetNews = null;
    target.mIvNews = null;
    target.mIvHomeAdd = null;
  }
}
