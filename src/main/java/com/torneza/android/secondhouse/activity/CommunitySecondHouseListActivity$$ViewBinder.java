/*
 * Binds the activity's filter menu and title bar fields to views looked up through the Butter
 * Knife finder, and nulls both fields on unbind.
 */
package com.torneza.android.secondhouse.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class CommunitySecondHouseListActivity$$ViewBinder<T extends com.torneza.android.secondhouse.activity.CommunitySecondHouseListActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the view is absent, and castView then converts it to the field's
    // type, so both fields are non-null after bind returns.
    view = finder.findRequiredView(source, 2131755655, "field 'mFilterMenuView'");
    target.mFilterMenuView = finder.castView(view, 2131755655, "field 'mFilterMenuView'");
    view = finder.findRequiredView(source, 2131755209, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, 2131755209, "field 'mTitleBar'");
  }

  @Override
  public void unbind(T target) {
    target.mFilterMenuView = null;
    target.mTitleBar = null;
  }
}
