/*
 * ButterKnife binder for the banner card: bind finds the pager, the radio group and the mask view;
 * unbind nulls them.
 */
package com.torneza.android.host.view;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.torneza.android.R;

public class SecondHouseTopBannerCard$$ViewBinder<T extends SecondHouseTopBannerCard> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vp_banner, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.vp_banner, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.rg, "field 'mRg'");
    target.mRg = finder.castView(view, R.id.rg, "field 'mRg'");
    // The mask is stored as a plain View, so no cast is made.
    view = finder.findRequiredView(source, R.id.view_black_mask, "field 'mViewBlackMask'");
    target.mViewBlackMask = view;
  }

  @Override public void unbind(T target) {
    target.mViewPager = null;
    target.mRg = null;
    target.mViewBlackMask = null;
  }
}
