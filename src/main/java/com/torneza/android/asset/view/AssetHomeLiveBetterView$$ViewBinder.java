/*
 * Attaches four views from the source to the fields of an AssetHomeLiveBetterView and routes
 * clicks on three of them to the view's own handlers. bind fills the fields and wires the
 * listeners, and unbind clears the same four fields.
 */
package com.torneza.android.asset.view;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class AssetHomeLiveBetterView$$ViewBinder<T extends com.torneza.android.asset.view.AssetHomeLiveBetterView> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the view is absent, and the description string names the field
    // and method in that failure.
    view = finder.findRequiredView(source, 2131756843, "field 'mStrategyOne' and method 'strategyOneOnClick'");
    target.mStrategyOne = finder.castView(view, 2131756843, "field 'mStrategyOne'");
    // The debouncing listener filters rapid repeat clicks before doClick reaches the target's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.strategyOneOnClick();
      }
    });
    view = finder.findRequiredView(source, 2131756844, "field 'mStrategyTwo' and method 'strategyTwoOnClick'");
    target.mStrategyTwo = finder.castView(view, 2131756844, "field 'mStrategyTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.strategyTwoOnClick();
      }
    });
    view = finder.findRequiredView(source, 2131756846, "field 'mSeeMoreBtn' and method 'seeMoreOnClick'");
    target.mSeeMoreBtn = finder.castView(view, 2131756846, "field 'mSeeMoreBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seeMoreOnClick();
      }
    });
    // The container gets no click listener, so it is only located and cast.
    target.mStategyContainer = finder.castView(finder.findRequiredView(source, 2131756845, "field 'mStategyContainer'"), 2131756845, "field 'mStategyContainer'");
  }

  /**
   * Only the field references are cleared; the listeners set in bind stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.mStrategyOne = null;
    target.mStrategyTwo = null;
    target.mSeeMoreBtn = null;
    target.mStategyContainer = null;
  }
}
