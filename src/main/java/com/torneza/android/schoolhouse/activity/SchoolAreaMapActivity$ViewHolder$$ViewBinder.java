/*
 * Binds and releases the single text view of SchoolAreaMapActivity's list row holder: bind finds
 * tv_school_area_text1 in the source and casts it into tvName, and unbind sets tvName back to
 * null.
 */
package com.torneza.android.schoolhouse.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.torneza.android.R;

public class SchoolAreaMapActivity$ViewHolder$$ViewBinder<T extends com.torneza.android.schoolhouse.activity.SchoolAreaMapActivity.ViewHolder> implements ViewBinder<T> {
  @Override
  public void unbind(T target) {

    target.tvName = null;

  }

  @Override
  public void bind(final Finder finder, T target, Object source) {

    View view;

    view = finder.findRequiredView(source, R.id.tv_school_area_text1, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_school_area_text1, "field 'tvName'");

  }
}
