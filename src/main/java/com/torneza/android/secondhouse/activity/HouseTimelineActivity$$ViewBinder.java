/*
 * Connects a HouseTimelineActivity's list view and title bar to its fields by numeric id from the
 * given source, casting each one to its field type. unbind sets both fields back to null. A
 * missing view makes findRequiredView fail, and the quoted text names the field concerned.
 */
package com.torneza.android.secondhouse.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.torneza.middlewarelibrary.view.MyTitleBar;

public class HouseTimelineActivity$$ViewBinder<T extends HouseTimelineActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755479, "field 'mTimelineListView'");
    target.mTimelineListView = finder.castView(view, 2131755479, "field 'mTimelineListView'");
    view = finder.findRequiredView(source, 2131755209, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, 2131755209, "field 'mTitleBar'");
  }

  @Override
  public void unbind(T target) {
    target.mTimelineListView = null;
    target.mTitleBar = null;
  }
}
