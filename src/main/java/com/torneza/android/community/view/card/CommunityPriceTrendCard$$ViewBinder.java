/*
 * Binds the price trend card's title, sell and rent tabs, chart frame and month-report link, and
 * wires the two tabs and the link to the card's click methods. It also reads the selected and
 * normal text colors from the source's resources into the card's int fields. Every lookup fails if
 * its view is absent.
 */
package com.torneza.android.community.view.card;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class CommunityPriceTrendCard$$ViewBinder<T extends CommunityPriceTrendCard> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755197, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, 2131755197, "field 'mTvTitle'");
    view = finder.findRequiredView(source, 2131756001, "field 'mBtnSell' and method 'tabSellClicked'");
    target.mBtnSell = finder.castView(view, 2131756001, "field 'mBtnSell'");
    // Clicks go through DebouncingOnClickListener, which ignores clicks that arrive in quick
    // succession, so a double tap does not rebuild the chart twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.tabSellClicked();
      }
    });
    view = finder.findRequiredView(source, 2131756002, "field 'mBtnRent' and method 'tabRentClicked'");
    target.mBtnRent = finder.castView(view, 2131756002, "field 'mBtnRent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.tabRentClicked();
      }
    });
    view = finder.findRequiredView(source, 2131756003, "field 'mFrameTrend'");
    target.mFrameTrend = finder.castView(view, 2131756003, "field 'mFrameTrend'");
    view = finder.findRequiredView(source, 2131756004, "field 'mTvMonthReport' and method 'onTvMonthReportClicked'");
    target.mTvMonthReport = finder.castView(view, 2131756004, "field 'mTvMonthReport'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTvMonthReportClicked();
      }
    });
    // The colors are resolved once at bind time from the source's context, so the card's fields
    // hold fixed values afterwards.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.mColorSelected = res.getColor(2131623991);
    target.mColorNormal = res.getColor(2131624028);
  }

  /**
   * Only the view fields are cleared. The two color ints keep their values.
   */
  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mBtnSell = null;
    target.mBtnRent = null;
    target.mFrameTrend = null;
    target.mTvMonthReport = null;
  }
}
