/*
 * Binds a CommunityMonthlyReportCard to its layout by looking up each required view in the source
 * by resource id, casting it to the field's type and storing it on the target. The quoted field
 * description is what the finder reports when a lookup or cast fails. No colors or strings are
 * bound here.
 */
package com.torneza.android.community.view.card;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class CommunityMonthlyReportCard$$ViewBinder<T extends CommunityMonthlyReportCard> implements ViewBinder<T> {
  /**
   * All six views are required, so a layout missing any one of them stops binding at that point.
   */
  @Override public void bind(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755836, "field 'mTvMonthEn'");
    target.mTvMonthEn = finder.castView(view, 2131755836, "field 'mTvMonthEn'");
    view = finder.findRequiredView(source, 2131755837, "field 'mTvReportTitle'");
    target.mTvReportTitle = finder.castView(view, 2131755837, "field 'mTvReportTitle'");
    view = finder.findRequiredView(source, 2131755302, "field 'mTvCommunityName'");
    target.mTvCommunityName = finder.castView(view, 2131755302, "field 'mTvCommunityName'");
    view = finder.findRequiredView(source, 2131755838, "field 'mTvCommunityInfo'");
    target.mTvCommunityInfo = finder.castView(view, 2131755838, "field 'mTvCommunityInfo'");
    view = finder.findRequiredView(source, 2131755835, "field 'mLlReport'");
    target.mLlReport = finder.castView(view, 2131755835, "field 'mLlReport'");
    view = finder.findRequiredView(source, 2131755839, "field 'mBtnGotoReportList'");
    target.mBtnGotoReportList = finder.castView(view, 2131755839, "field 'mBtnGotoReportList'");
  }

  /**
   * Clears the same six view fields that bind set.
   */
  @Override public void unbind(T target) {
    target.mTvMonthEn = null;
    target.mTvReportTitle = null;
    target.mTvCommunityName = null;
    target.mTvCommunityInfo = null;
    target.mLlReport = null;
    target.mBtnGotoReportList = null;
  }
}
