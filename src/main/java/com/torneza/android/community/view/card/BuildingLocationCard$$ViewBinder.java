/*
 * Binds the three view fields of a BuildingLocationCard. Each is found by its integer id with
 * findRequiredView and cast with castView, together with a field description used in error
 * reports. unbind sets the same three fields to null.
 */
package com.torneza.android.community.view.card;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class BuildingLocationCard$$ViewBinder<T extends BuildingLocationCard> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755197, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, 2131755197, "field 'mTvTitle'");
    view = finder.findRequiredView(source, 2131755773, "field 'mFrameMap'");
    target.mFrameMap = finder.castView(view, 2131755773, "field 'mFrameMap'");
    view = finder.findRequiredView(source, 2131755774, "field 'mFlTransparentLayer'");
    target.mFlTransparentLayer = finder.castView(view, 2131755774, "field 'mFlTransparentLayer'");
  }

  @Override
  public void unbind(T target) {
    // Each field bound above must also be cleared here.
    target.mTvTitle = null;
    target.mFrameMap = null;
    target.mFlTransparentLayer = null;
  }
}
