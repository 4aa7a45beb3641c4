/*
 * Connects HostCommentActivity's title bar and its three exit-dialog strings. bind looks up the
 * view from the source and reads the strings from the source's resources. unbind clears only the
 * view reference.
 */
package com.torneza.android.host.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class HostCommentActivity$$ViewBinder<T extends com.torneza.android.host.activity.HostCommentActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the view is missing, so the inflated layout must contain this view
    // before bind runs.
    view = finder.findRequiredView(source, 2131755209, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, 2131755209, "field 'mTitleBar'");
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    // The three strings are read once at bind time. unbind leaves them set.
    target.mSaveDraftString = res.getString(2131296974);
    target.mDropDraftString = res.getString(2131296961);
    target.mCancelString = res.getString(2131296479);
  }

  @Override public void unbind(T target) {
    target.mTitleBar = null;
  }
}
