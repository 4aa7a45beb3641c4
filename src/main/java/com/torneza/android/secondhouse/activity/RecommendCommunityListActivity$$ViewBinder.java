/*
 * Binds the list view and the title bar of RecommendCommunityListActivity by their view ids in
 * bind, casting each to its field type. unbind nulls both fields so the activity stops referring
 * to them.
 */
package com.torneza.android.secondhouse.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.torneza.middlewarelibrary.view.MyTitleBar;

public class RecommendCommunityListActivity$$ViewBinder<T extends RecommendCommunityListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755336, "field 'mContentListView'");
    target.mContentListView = finder.castView(view, 2131755336, "field 'mContentListView'");
    view = finder.findRequiredView(source, 2131755209, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, 2131755209, "field 'mTitleBar'");
  }

  @Override public void unbind(T target) {
    target.mContentListView = null;
    target.mTitleBar = null;
  }
}
