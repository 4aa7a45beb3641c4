/*
 * Forwards a click on the see-more view to TradedHouseView.onTvMoreClicked. It goes through
 * ButterKnife's debouncing listener, which drops a repeat tap that arrives before the first one
 * has been handled.
 */
package com.torneza.android.common.detail.card;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TradedHouseView$$ViewBinder$1 extends DebouncingOnClickListener {
  /**
   * Kept for reference only: doClick uses just the target.
   */
  final TradedHouseView$$ViewBinder binder;
  final TradedHouseView target;

  TradedHouseView$$ViewBinder$1(TradedHouseView$$ViewBinder binder, TradedHouseView target)
  {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view)
  {
    this.target.onTvMoreClicked();
  }
}
