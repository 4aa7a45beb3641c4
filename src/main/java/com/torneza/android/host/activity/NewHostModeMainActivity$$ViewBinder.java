/*
 * Binds the five view fields of NewHostModeMainActivity from its inflated layout and clears them
 * again. bind looks up each id with findRequiredView and casts the result to the field's type with
 * castView, except mNoData, which stays a plain View. Each lookup carries a field description for
 * the error reported when a view is missing. unbind nulls the same five fields.
 */
package com.torneza.android.host.activity;

import android.view.View;

import com.torneza.android.R;

public class NewHostModeMainActivity$$ViewBinder<T extends com.torneza.android.host.activity.NewHostModeMainActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.my_title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.container, "field 'mContainer'");
    target.mContainer = finder.castView(view, R.id.container, "field 'mContainer'");
    view = finder.findRequiredView(source, R.id.ll_scrollView, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.ll_scrollView, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.no_data, "field 'mNoData'");
    target.mNoData = view;
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'mLlBottom'");
    target.mLlBottom = finder.castView(view, R.id.ll_bottom, "field 'mLlBottom'");
  }

  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mContainer = null;
    target.mScrollView = null;
    target.mNoData = null;
    target.mLlBottom = null;
  }
}
