/*
 * Wires the five views of one district row into its holder. bind finds each one as a required view
 * in the row layout, casts it to the field's type and stores it. unbind clears every field again.
 * ButterKnife's finder fails on a missing id and uses the description string to name the field.
 */
package com.torneza.android.schoolhouse.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class SchoolAreaListActivity$ViewHolder$$ViewBinder<T extends SchoolAreaListActivity.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755155, "field 'title'");
    target.title = finder.castView(view, 2131755155, "field 'title'");
    view = finder.findRequiredView(source, 2131756801, "field 'img'");
    target.img = finder.castView(view, 2131756801, "field 'img'");
    view = finder.findRequiredView(source, 2131756163, "field 'grid_view'");
    target.grid_view = finder.castView(view, 2131756163, "field 'grid_view'");
    view = finder.findRequiredView(source, 2131755882, "field 'tv_more'");
    target.tv_more = finder.castView(view, 2131755882, "field 'tv_more'");
    view = finder.findRequiredView(source, 2131756802, "field 'tvMap'");
    target.tvMap = finder.castView(view, 2131756802, "field 'tvMap'");
  }

  /**
   * Nulling the fields drops the holder's references to the row's views while the holder object
   * itself stays alive.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.img = null;
    target.grid_view = null;
    target.tv_more = null;
    target.tvMap = null;
  }
}
