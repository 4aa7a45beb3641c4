/*
 * Scroll listener attached once index data renders; each scroll position becomes a title-bar fade
 * ratio, and stop and touch events are ignored.
 */
package com.torneza.android.schoolhouse.activity;

import android.view.MotionEvent;

import com.torneza.view.MyScrollView;

class SchoolHouseIndexActivity$4 implements MyScrollView.OnScrollListener {
  final SchoolHouseIndexActivity activity;
  private static final int scrollRange = 440;

  SchoolHouseIndexActivity$4(SchoolHouseIndexActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onScrollStop(int scrollY) {
  }

  @Override
  public void onScroll(int scrollY) {
    // Float division: scrollY 220 gives 0.5, where the bar's alpha reaches 0, and 440 or more
    // gives at least 1.
    SchoolHouseIndexActivity.access$3300(this.activity, scrollY / 440.0F);
  }

  @Override
  public void onTouch(MotionEvent event) {
  }
}
