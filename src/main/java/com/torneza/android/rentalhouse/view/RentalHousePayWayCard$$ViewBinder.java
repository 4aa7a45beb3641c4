/*
 * Binds the pay-way card's content container and title for ButterKnife. bind finds each required
 * view by id in the source and casts it onto the target's field, and unbind nulls both fields so
 * the card drops its references.
 */
package com.torneza.android.rentalhouse.view;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.torneza.android.R;

public class RentalHousePayWayCard$$ViewBinder<T extends RentalHousePayWayCard> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_content, "field 'mLlContent'");
    target.mLlContent = finder.castView(view, R.id.ll_content, "field 'mLlContent'");
    view = finder.findRequiredView(source, R.id.tv_payway_title, "field 'mTvPayWayTitle'");
    target.mTvPayWayTitle = finder.castView(view, R.id.tv_payway_title, "field 'mTvPayWayTitle'");
  }

  @Override public void unbind(T target) {
    target.mLlContent = null;
    target.mTvPayWayTitle = null;
  }
}
