/*
 * Forwards clicks on the sort row to the target view's sortFilterOnClick, with ButterKnife's
 * DebouncingOnClickListener dropping rapid repeat taps.
 */
package com.torneza.android.rentalhouse.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RentHouseSortView$$ViewBinder$1 extends DebouncingOnClickListener {
  final RentHouseSortView$$ViewBinder binder;
  final RentHouseSortView target;

  RentHouseSortView$$ViewBinder$1(RentHouseSortView$$ViewBinder binder, RentHouseSortView target) {
    this.binder = binder;
    this.target = target;
  }

  @Override public void doClick(View view) {
    target.sortFilterOnClick();
  }
}
