/*
 * Wires the three views of a SchoolAreaDetailActivity into its fields. bind looks each one up by
 * id in the source, fails when one is missing, then casts it and stores it on the target. unbind
 * nulls all three fields so the activity stops holding the views once it is unbound.
 */
package com.torneza.android.schoolhouse.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.torneza.middlewarelibrary.view.MyTitleBar;

public class SchoolAreaDetailActivity$$ViewBinder<T extends SchoolAreaDetailActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755341, "field 'linearContainer'");
    target.linearContainer = finder.castView(view, 2131755341, "field 'linearContainer'");
    view = finder.findRequiredView(source, 2131755337, "field 'rootView'");
    target.rootView = finder.castView(view, 2131755337, "field 'rootView'");
    view = finder.findRequiredView(source, 2131755209, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, 2131755209, "field 'mTitleBar'");
  }

  @Override
  public void unbind(T target) {
    target.linearContainer = null;
    target.rootView = null;
    target.mTitleBar = null;
  }
}
