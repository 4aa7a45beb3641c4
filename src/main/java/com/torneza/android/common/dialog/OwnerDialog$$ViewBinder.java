/*
 * Attaches four debounced click listeners to an OwnerDialog's view, one each for close, sell, rent
 * and add. Each view is first looked up by its required id.
 */
package com.torneza.android.common.dialog;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class OwnerDialog$$ViewBinder<T extends OwnerDialog> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each lookup must succeed, so a layout missing any of these ids fails at bind time rather
    // than on click.
    view = finder.findRequiredView(source, 2131755604, "method 'onCloseClicked'");
    view.setOnClickListener(new OwnerCloseClickListener(this, target));
    view = finder.findRequiredView(source, 2131755599, "method 'goToSell'");
    view.setOnClickListener(new OwnerGoToSellClickListener(this, target));
    view = finder.findRequiredView(source, 2131755600, "method 'goToRent'");
    view.setOnClickListener(new OwnerGoToRentClickListener(this, target));
    view = finder.findRequiredView(source, 2131755603, "method 'goToAdd'");
    view.setOnClickListener(new OwnerGoToAddClickListener(this, target));
  }

  /**
   * This method is empty, so ButterKnife.unbind in OwnerDialog.onDestroyView leaves these
   * listeners in place.
   */
  @Override public void unbind(T target) {
  }
}
