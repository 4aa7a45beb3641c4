/*
 * Looks up the required title bar view in the source by resource id, casts it and assigns it to
 * the fragment's mTitleBar. unbind sets the field back to null.
 */
package com.torneza.android.news.fragment;

import android.view.View;

public class MessageListFragment$$ViewBinder<T extends com.torneza.android.news.fragment.MessageListFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755209, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, 2131755209, "field 'mTitleBar'");
  }

  @Override public void unbind(T target) {
    target.mTitleBar = null;
  }
}
