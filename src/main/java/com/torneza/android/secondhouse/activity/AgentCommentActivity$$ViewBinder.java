/*
 * Looks up the activity's title bar and no-data view by id in the given source and stores them in
 * the target's fields. It also makes a tap on the no-data view call onReLoad. unbind clears both
 * fields so the activity stops holding the views.
 */
package com.torneza.android.secondhouse.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.torneza.middlewarelibrary.view.MyTitleBar;

public class AgentCommentActivity$$ViewBinder<T extends com.torneza.android.secondhouse.activity.AgentCommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755370, "field 'mLlNoData' and method 'onReLoad'");
    target.mLlNoData = finder.castView(view, 2131755370, "field 'mLlNoData'");
    // DebouncingOnClickListener drops further clicks that arrive in quick succession, so a double
    // tap starts only one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onReLoad();
      }
    });
    // findRequiredView throws if the id is absent, so the activity's layout must contain both
    // views.
    view = finder.findRequiredView(source, 2131755209, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, 2131755209, "field 'mTitleBar'");
  }

  @Override
  public void unbind(T target) {
    target.mLlNoData = null;
    target.mTitleBar = null;
  }
}
