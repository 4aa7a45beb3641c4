/*
 * Binds the list view, the title bar and the linear layout mll of RecommendHouseListActivity by
 * view id in bind, casting each to its field type. unbind sets all three fields back to null. mll
 * is the container the activity fills with an empty panel when no data arrives.
 */
package com.torneza.android.secondhouse.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.torneza.middlewarelibrary.view.MyTitleBar;

public class RecommendHouseListActivity$$ViewBinder<T extends RecommendHouseListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755336, "field 'mContentListView'");
    target.mContentListView = finder.castView(view, 2131755336, "field 'mContentListView'");
    view = finder.findRequiredView(source, 2131755209, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, 2131755209, "field 'mTitleBar'");
    view = finder.findRequiredView(source, 2131755370, "field 'mll'");
    target.mll = finder.castView(view, 2131755370, "field 'mll'");
  }

  @Override public void unbind(T target) {
    target.mContentListView = null;
    target.mTitleBar = null;
    target.mll = null;
  }
}
