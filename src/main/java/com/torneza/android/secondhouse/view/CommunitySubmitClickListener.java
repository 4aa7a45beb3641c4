/*
 * Routes taps on the community OK button to the target's submitOnClick, and extending
 * ButterKnife's DebouncingOnClickListener keeps a quick double tap from reporting the selection
 * twice.
 */
package com.torneza.android.secondhouse.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CommunitySubmitClickListener extends DebouncingOnClickListener {
  private final FilterCommunityOptionView$$ViewBinder binder;
  private final FilterCommunityOptionView target;

  CommunitySubmitClickListener(FilterCommunityOptionView$$ViewBinder binder,
      FilterCommunityOptionView target) {
    this.binder = binder;
    this.target = target;
  }

  @Override public void doClick(View view) {
    target.submitOnClick();
  }
}
