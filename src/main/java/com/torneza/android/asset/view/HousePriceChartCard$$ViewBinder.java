/*
 * Attaches ten views from the source to the fields of a HousePriceChartCard. Clicks on the day
 * tab, the month tab and the total-price description go to the matching handlers on the card.
 * unbind nulls every field that bind set, so nothing here keeps the views referenced after
 * unbinding.
 */
package com.torneza.android.asset.view;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class HousePriceChartCard$$ViewBinder<T extends com.torneza.android.asset.view.HousePriceChartCard> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The view is looked up once and kept in the local variable, so it can be both cast into the
    // field and given a click listener.
    view = finder.findRequiredView(source, 2131756826, "field 'mTabDay' and method 'tabDayClicked'");
    target.mTabDay = finder.castView(view, 2131756826, "field 'mTabDay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabDayClicked();
      }
    });
    view = finder.findRequiredView(source, 2131756825, "field 'mTabMonth' and method 'tabMonthClicked'");
    target.mTabMonth = finder.castView(view, 2131756825, "field 'mTabMonth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabMonthClicked();
      }
    });
    // Views without handlers are located and cast in a single expression; no listener is attached
    // to them.
    target.mNumTotalPrice = finder.castView(finder.findRequiredView(source, 2131756830, "field 'mNumTotalPrice'"), 2131756830, "field 'mNumTotalPrice'");
    view = finder.findRequiredView(source, 2131756831, "field 'mDescTotalPrice' and method 'descTotalPriceClicked'");
    target.mDescTotalPrice = finder.castView(view, 2131756831, "field 'mDescTotalPrice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.descTotalPriceClicked();
      }
    });
    target.mNumAveragePrice = finder.castView(finder.findRequiredView(source, 2131756833, "field 'mNumAveragePrice'"), 2131756833, "field 'mNumAveragePrice'");
    target.mUnitAveragePrice = finder.castView(finder.findRequiredView(source, 2131756834, "field 'mUnitAveragePrice'"), 2131756834, "field 'mUnitAveragePrice'");
    target.mDescAveragePrice = finder.castView(finder.findRequiredView(source, 2131756835, "field 'mDescAveragePrice'"), 2131756835, "field 'mDescAveragePrice'");
    target.mLtContent = finder.castView(finder.findRequiredView(source, 2131756836, "field 'mLtContent'"), 2131756836, "field 'mLtContent'");
    target.mTvAssetPagePriceTips = finder.castView(finder.findRequiredView(source, 2131756838, "field 'mTvAssetPagePriceTips'"), 2131756838, "field 'mTvAssetPagePriceTips'");
    // The divider is declared as a plain View, so the found view is stored without a cast.
    target.mDividerTips = finder.findRequiredView(source, 2131756837, "field 'mDividerTips'");
  }

  /**
   * Listeners set in bind remain on the views; only the card's references are cleared.
   */
  @Override public void unbind(T target) {
    target.mTabDay = null;
    target.mTabMonth = null;
    target.mNumTotalPrice = null;
    target.mDescTotalPrice = null;
    target.mNumAveragePrice = null;
    target.mUnitAveragePrice = null;
    target.mDescAveragePrice = null;
    target.mLtContent = null;
    target.mTvAssetPagePriceTips = null;
    target.mDividerTips = null;
  }
}
