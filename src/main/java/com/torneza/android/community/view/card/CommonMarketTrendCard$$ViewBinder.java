/*
 * Fills the four tab text fields and the chart field of a CommonMarketTrendCard from views that
 * the Finder looks up in the source, then sets those fields back to null on unbind.
 */
package com.torneza.android.community.view.card;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.torneza.android.secondhouse.customview.CommunityChartView;
import com.torneza.view.MyTextView;

public class CommonMarketTrendCard$$ViewBinder<T extends com.torneza.android.community.view.card.CommonMarketTrendCard> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // One local is reused for each lookup. findRequiredView fails when the id is absent from the
    // source, and the quoted field name appears in that error. castView then narrows the found
    // view to the field's declared type.
    View view;
    view = finder.findRequiredView(source, 2131755935, "field 'mTvAll'");
    target.mTvAll = finder.castView(view, 2131755935, "field 'mTvAll'");
    view = finder.findRequiredView(source, 2131755936, "field 'mTvOneRoom'");
    target.mTvOneRoom = finder.castView(view, 2131755936, "field 'mTvOneRoom'");
    view = finder.findRequiredView(source, 2131755937, "field 'mTvTwoRoom'");
    target.mTvTwoRoom = finder.castView(view, 2131755937, "field 'mTvTwoRoom'");
    view = finder.findRequiredView(source, 2131755938, "field 'mTvThreeRoom'");
    target.mTvThreeRoom = finder.castView(view, 2131755938, "field 'mTvThreeRoom'");
    view = finder.findRequiredView(source, 2131755939, "field 'mCommunityChart'");
    target.mCommunityChart = finder.castView(view, 2131755939, "field 'mCommunityChart'");
  }

  /**
   * Clears the same five fields that bind set, so the target stops holding its views.
   */
  @Override
  public void unbind(T target) {
    target.mTvAll = null;
    target.mTvOneRoom = null;
    target.mTvTwoRoom = null;
    target.mTvThreeRoom = null;
    target.mCommunityChart = null;
  }
}
