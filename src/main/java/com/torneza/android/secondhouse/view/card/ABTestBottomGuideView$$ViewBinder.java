/*
 * Connects an ABTestBottomGuideView to its layout: bind looks up each required view id in the
 * source and assigns it, cast to the field's type, to the matching field, and unbind sets those
 * same fields back to null.
 */
package com.torneza.android.secondhouse.view.card;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.torneza.android.R;

public class ABTestBottomGuideView$$ViewBinder<T extends com.torneza.android.secondhouse.view.card.ABTestBottomGuideView> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the quoted field, when an id is absent, so all six ids must
    // exist in the source.
    view = finder.findRequiredView(source, R.id.tv_compare, "field 'mTvCompare'");
    target.mTvCompare = finder.castView(view, R.id.tv_compare, "field 'mTvCompare'");
    view = finder.findRequiredView(source, R.id.tv_attention, "field 'mAttentionButton'");
    target.mAttentionButton = finder.castView(view, R.id.tv_attention, "field 'mAttentionButton'");
    view = finder.findRequiredView(source, R.id.tv_order_see_house, "field 'mTvOrderSeeHouse'");
    target.mTvOrderSeeHouse = finder.castView(view, R.id.tv_order_see_house, "field 'mTvOrderSeeHouse'");
    view = finder.findRequiredView(source, R.id.btn_call, "field 'mContactCallButton'");
    target.mContactCallButton = finder.castView(view, R.id.btn_call, "field 'mContactCallButton'");
    view = finder.findRequiredView(source, R.id.btn_contect, "field 'mContactOnlineButton'");
    target.mContactOnlineButton = finder.castView(view, R.id.btn_contect, "field 'mContactOnlineButton'");
    // The shadow field is a plain View, so it is assigned without a cast.
    view = finder.findRequiredView(source, R.id.main_menu_bottom_shadow, "field 'mBottomBarShadow'");
    target.mBottomBarShadow = view;
  }

  /**
   * After this the target's view fields are null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.mTvCompare = null;
    target.mAttentionButton = null;
    target.mTvOrderSeeHouse = null;
    target.mContactCallButton = null;
    target.mContactOnlineButton = null;
    target.mBottomBarShadow = null;
  }
}
