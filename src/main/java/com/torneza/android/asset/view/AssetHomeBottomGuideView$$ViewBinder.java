/*
 * Binds the three buttons of AssetHomeBottomGuideView by id and gives each one a click listener
 * that calls the matching target method. unbind nulls the three fields but leaves those listeners
 * set on the views.
 */
package com.torneza.android.asset.view;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class AssetHomeBottomGuideView$$ViewBinder<T extends AssetHomeBottomGuideView> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // target is final so the anonymous listeners can call back into it after bind returns.
    view = finder.findRequiredView(source, 2131756864, "field 'mSellHouseBtn' and method 'sellBtnOnClick'");
    target.mSellHouseBtn = finder.castView(view, 2131756864, "field 'mSellHouseBtn'");
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before the previous one
    // has been released, so a fast double tap calls sellBtnOnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.sellBtnOnClick();
      }
    });
    view = finder.findRequiredView(source, 2131756865, "field 'mRentHouseBtn' and method 'rentBtnOnClick'");
    target.mRentHouseBtn = finder.castView(view, 2131756865, "field 'mRentHouseBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.rentBtnOnClick();
      }
    });
    // This id is required like the other two, so binding fails if the layout has no such view.
    view = finder.findRequiredView(source, 2131755924, "field 'mContactAgentBtn' and method 'contactAgentOnClick'");
    target.mContactAgentBtn = finder.castView(view, 2131755924, "field 'mContactAgentBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.contactAgentOnClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mSellHouseBtn = null;
    target.mRentHouseBtn = null;
    target.mContactAgentBtn = null;
  }
}
