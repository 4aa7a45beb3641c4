/*
 * Implements ButterKnife's ViewBinder for HouseLocationView. bind looks up three required views in
 * the source, casts each into the matching target field, and routes taps on the map image to the
 * target's onLlLocationClicked. unbind clears the same three fields.
 */
package com.torneza.android.common.detail.card;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class HouseLocationView$$ViewBinder<T extends com.torneza.android.common.detail.card.HouseLocationView> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755197, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, 2131755197, "field 'mTvTitle'");
    view = finder.findRequiredView(source, 2131756637, "field 'mTvLocation'");
    target.mTvLocation = finder.castView(view, 2131756637, "field 'mTvLocation'");
    // One view serves as both a field and a click target, so its listener is attached right after
    // the cast.
    view = finder.findRequiredView(source, 2131756287, "field 'mIvLocation' and method 'onLlLocationClicked'");
    target.mIvLocation = finder.castView(view, 2131756287, "field 'mIvLocation'");
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so quick repeated taps do not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onLlLocationClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the target's references to views of the unbound layout.
    target.mTvTitle = null;
    target.mTvLocation = null;
    target.mIvLocation = null;
  }
}
