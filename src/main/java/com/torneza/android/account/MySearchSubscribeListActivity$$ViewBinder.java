/*
 * Binds the subscription list screen's four required views into the target's fields by id: the
 * list, the title bar, the empty-state container and the list container. unbind nulls the same
 * four fields again.
 */
package com.torneza.android.account;

import android.view.View;

import butterknife.ButterKnife;

public class MySearchSubscribeListActivity$$ViewBinder<T extends com.torneza.android.account.MySearchSubscribeListActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755569, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, 2131755569, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, 2131755209, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, 2131755209, "field 'mTitleBar'");
    // The empty and list containers are bound separately because the screen toggles their
    // visibility against each other.
    view = finder.findRequiredView(source, 2131755570, "field 'mLtEmptyContent'");
    target.mLtEmptyContent = finder.castView(view, 2131755570, "field 'mLtEmptyContent'");
    view = finder.findRequiredView(source, 2131755568, "field 'mLtListContent'");
    target.mLtListContent = finder.castView(view, 2131755568, "field 'mLtListContent'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.mTitleBar = null;
    target.mLtEmptyContent = null;
    target.mLtListContent = null;
  }
}
