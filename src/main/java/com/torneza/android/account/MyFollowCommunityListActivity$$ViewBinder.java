/*
 * Binds and releases MyFollowCommunityListActivity's title bar and pull-to-refresh list fields by
 * view id. bind looks each view up in the source as a required view and casts it to the field's
 * type; unbind sets both fields back to null.
 */
package com.torneza.android.account;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.torneza.android.R;
import com.torneza.middlewarelibrary.view.MyTitleBar;
import com.torneza.view.refresh.PullToRefreshListView;

public class MyFollowCommunityListActivity$$ViewBinder<T extends MyFollowCommunityListActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the layout lacks the id; the string names the field in that
    // error message.
    view = finder.findRequiredView(source, R.id.titlebar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titlebar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.pull_refresh_list, "field 'mList'");
    target.mList = finder.castView(view, R.id.pull_refresh_list, "field 'mList'");
  }

  @Override
  public void unbind(T target) {
    target.mTitleBar = null;
    target.mList = null;
  }
}
