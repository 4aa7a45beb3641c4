/*
 * Fills a suggestion row's holder: bind finds the required tv_sug and tv_district views in source
 * and stores them in mTvSug and mTvDistrict, and unbind clears both.
 */
package com.torneza.android.map.view;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.torneza.android.R;

public class CommuteFilterView$ViewHolder$$ViewBinder<T extends CommuteFilterView.ViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_sug, "field 'mTvSug'");
    // castView's result takes the field's type, so a view of the wrong type fails here with the id
    // and field name.
    target.mTvSug = finder.castView(view, R.id.tv_sug, "field 'mTvSug'");
    view = finder.findRequiredView(source, R.id.tv_district, "field 'mTvDistrict'");
    target.mTvDistrict = finder.castView(view, R.id.tv_district, "field 'mTvDistrict'");
  }

  @Override
  public void unbind(T target) {
    target.mTvSug = null;
    target.mTvDistrict = null;
  }
}
