/*
 * Binds the activity's filter menu and title bar fields to views looked up by resource id, then
 * clears both fields on unbind. findRequiredView fails if either view is missing from the source.
 */
package com.torneza.android.rentalhouse.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class CommunityRentHouseListActivity$$ViewBinder<T extends com.torneza.android.rentalhouse.activity.CommunityRentHouseListActivity> implements ViewBinder<T> {
  @Override
  @SuppressWarnings("unchecked")
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755655, "field 'mFilterMenuView'");
    target.mFilterMenuView = finder.castView(view, 2131755655, "field 'mFilterMenuView'");
    view = finder.findRequiredView(source, 2131755209, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, 2131755209, "field 'mTitleBar'");
  }

  @Override
  public void unbind(T target) {
    // Both bound fields are set back to null here, so the target no longer refers to these views
    // after unbind.
    target.mFilterMenuView = null;
    target.mTitleBar = null;
  }
}
