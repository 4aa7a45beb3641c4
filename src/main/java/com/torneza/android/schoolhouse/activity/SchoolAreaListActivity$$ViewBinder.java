/*
 * Fills the activity's list and title-bar fields from its inflated layout. bind looks up each
 * required view by id in the source and casts it into its field; unbind sets both fields back to
 * null.
 */
package com.torneza.android.schoolhouse.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class SchoolAreaListActivity$$ViewBinder<T extends SchoolAreaListActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755630, "field 'mListView'");
    target.mListView = finder.castView(view, 2131755630, "field 'mListView'");
    view = finder.findRequiredView(source, 2131755209, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, 2131755209, "field 'mTitleBar'");
  }

  @Override public void unbind(T target) {
    target.mListView = null;
    target.mTitleBar = null;
  }
}
