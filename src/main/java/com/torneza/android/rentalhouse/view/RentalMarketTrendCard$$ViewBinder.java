/*
 * Binds the market trend card's title and trend container for ButterKnife. A tap on the title
 * calls the card's descTotalPriceClicked through a DebouncingOnClickListener, which drops rapid
 * repeat clicks. unbind clears both fields but leaves the listener on the title view.
 */
package com.torneza.android.rentalhouse.view;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.torneza.android.R;

public class RentalMarketTrendCard$$ViewBinder<T extends RentalMarketTrendCard> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle' and method 'descTotalPriceClicked'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.descTotalPriceClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.frame_trend, "field 'mFrameTrend'");
    target.mFrameTrend = finder.castView(view, R.id.frame_trend, "field 'mFrameTrend'");
  }

  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mFrameTrend = null;
  }
}
