/*
 * Connects the house-support row holder's icon and label fields to the iv_house_support and
 * tv_house_support views of an item layout, failing with the field's description if either view is
 * missing, and sets both fields to null on unbind.
 */
package com.torneza.android.rentalhouse.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class HouseSupportRecyclerViewAdapter$ViewHolder$$ViewBinder<T extends HouseSupportRecyclerViewAdapter$ViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {

    target.mIvHouseSupport = finder.castView((View) finder.findRequiredView(source, R.id.iv_house_support, "field 'mIvHouseSupport'"), R.id.iv_house_support, "field 'mIvHouseSupport'");
    target.mTvHouseSupport = finder.castView((View) finder.findRequiredView(source, R.id.tv_house_support, "field 'mTvHouseSupport'"), R.id.tv_house_support, "field 'mTvHouseSupport'");
  }

  @Override
  public void unbind(T target) {
    // After unbind the holder keeps no references to the row's views.
    target.mIvHouseSupport = null;
    target.mTvHouseSupport = null;
  }
}
