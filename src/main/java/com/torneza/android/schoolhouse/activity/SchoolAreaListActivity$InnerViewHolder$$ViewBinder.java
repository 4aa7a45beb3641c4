/*
 * Binds the name text of one grid cell holder by finding it as a required view in the cell layout,
 * and unbind nulls it so the holder stops referencing that view.
 */
package com.torneza.android.schoolhouse.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class SchoolAreaListActivity$InnerViewHolder$$ViewBinder<T extends SchoolAreaListActivity.InnerViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755680, "field 'tvName'");
    target.tvName = finder.castView(view, 2131755680, "field 'tvName'");
  }

  @Override public void unbind(T target) {
    target.tvName = null;
  }
}
