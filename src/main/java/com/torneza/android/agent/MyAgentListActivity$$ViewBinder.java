/*
 * Binds MyAgentListActivity's title bar and agent list from the activity's layout and forwards
 * list item clicks to the activity's onItemClick. Unbind clears both view references.
 */
package com.torneza.android.agent;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class MyAgentListActivity$$ViewBinder<T extends MyAgentListActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755209, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, 2131755209, "field 'mTitleBar'");
    view = finder.findRequiredView(source, 2131755560, "field 'mLvAgent' and method 'onItemClick'");
    target.mLvAgent = finder.castView(view, 2131755560, "field 'mLvAgent'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          // Only the position is passed on; the clicked view, parent and row id are dropped.
          target.onItemClick(p2);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.mTitleBar = null;
    target.mLvAgent = null;
  }
}
