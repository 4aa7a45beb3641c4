/*
 * Wires the on-sell info card's views to the HostHouseOnSellInfoCard fields and sends taps on the
 * card container to its onHouseInfoClicked. bind looks up each view by id in source, casts it to
 * the field's type and assigns it, and unbind nulls those same fields.
 */
package com.torneza.android.host.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.torneza.android.R;

public class HostHouseOnSellInfoCard$$ViewBinder<T extends HostHouseOnSellInfoCard> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, and the quoted text names the
    // field in that error.
    target.mIvHouseImg = finder.castView((View) finder.findRequiredView(source, R.id.iv_house_img, "field 'mIvHouseImg'"), R.id.iv_house_img, "field 'mIvHouseImg'");
    target.mTvPrice = finder.castView((View) finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'"), R.id.tv_price, "field 'mTvPrice'");
    target.mTvHouseName = finder.castView((View) finder.findRequiredView(source, R.id.tv_house_name, "field 'mTvHouseName'"), R.id.tv_house_name, "field 'mTvHouseName'");
    target.mTvHouseState = finder.castView((View) finder.findRequiredView(source, R.id.tv_house_state, "field 'mTvHouseState'"), R.id.tv_house_state, "field 'mTvHouseState'");
    target.mTvGuaPaiTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_gua_pai_time, "field 'mTvGuaPaiTime'"), R.id.tv_gua_pai_time, "field 'mTvGuaPaiTime'");
    target.mTvPriceUnit = finder.castView((View) finder.findRequiredView(source, R.id.tv_price_unit, "field 'mTvPriceUnit'"), R.id.tv_price_unit, "field 'mTvPriceUnit'");
    view = finder.findRequiredView(source, R.id.ll_container, "method 'onHouseInfoClicked'");
    // DebouncingOnClickListener drops repeat taps that arrive in quick succession, so a double tap
    // opens the detail screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onHouseInfoClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    // Only the view fields are cleared here; the click listener stays set on the container view.
    target.mIvHouseImg = null;
    target.mTvPrice = null;
    target.mTvHouseName = null;
    target.mTvHouseState = null;
    target.mTvGuaPaiTime = null;
    target.mTvPriceUnit = null;
  }
}
