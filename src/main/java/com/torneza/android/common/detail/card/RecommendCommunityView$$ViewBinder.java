/*
 * Implements ButterKnife's ViewBinder for RecommendCommunityView. bind looks up the title, the
 * content container and the "more" label, casts each into the target's field, and makes taps on
 * the label call onMoreHouseClick. unbind sets the three fields back to null.
 */
package com.torneza.android.common.detail.card;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class RecommendCommunityView$$ViewBinder<T extends com.torneza.android.common.detail.card.RecommendCommunityView> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755197, "field 'mTitleTextView'");
    target.mTitleTextView = finder.castView(view, 2131755197, "field 'mTitleTextView'");
    // castView casts to the field's declared type, so this view in the layout must be a
    // StatsLinearLayout. A mismatch fails at bind time and names the quoted field.
    view = finder.findRequiredView(source, 2131755684, "field 'mContentLinearLayout'");
    target.mContentLinearLayout = finder.castView(view, 2131755684, "field 'mContentLinearLayout'");
    view = finder.findRequiredView(source, 2131755904, "field 'mTvMoreCommunity' and method 'onMoreHouseClick'");
    target.mTvMoreCommunity = finder.castView(view, 2131755904, "field 'mTvMoreCommunity'");
    // The listener goes on the same view just stored in mTvMoreCommunity, so the label is both a
    // field and the click source.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onMoreHouseClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The three fields are cleared in the same set that bind filled.
    target.mTitleTextView = null;
    target.mContentLinearLayout = null;
    target.mTvMoreCommunity = null;
  }
}
