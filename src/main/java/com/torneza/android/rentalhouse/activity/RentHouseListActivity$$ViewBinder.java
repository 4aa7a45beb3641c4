/*
 * Binds the activity's filter view and title bar to their layout views by id and sets both fields
 * back to null on unbind; bind must run after the content view is set, because each lookup is
 * required.
 */
package com.torneza.android.rentalhouse.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.torneza.android.R;
import com.torneza.middlewarelibrary.view.MyTitleBar;
import com.torneza.view.HouseListFilterView;

public class RentHouseListActivity$$ViewBinder<T extends RentHouseListActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.house_list_filter_view, "field 'mFilterMenuView'");
    // castView gives the found view the field's declared type, and the quoted field name is used
    // in error messages.
    target.mFilterMenuView = finder.castView(view, R.id.house_list_filter_view, "field 'mFilterMenuView'");
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
  }

  @Override
  public void unbind(T target) {
    target.mFilterMenuView = null;
    target.mTitleBar = null;
  }
}
