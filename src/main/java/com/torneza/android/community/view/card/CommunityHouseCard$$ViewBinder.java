/*
 * Binds a CommunityHouseCard to its layout: each required child view is looked up in the source by
 * resource id, cast to the field's declared type and stored on the target, and then two colors and
 * four strings are read from the source's resources. The quoted field description is what the
 * finder reports when a lookup or cast fails. unbind later clears only the view references.
 */
package com.torneza.android.community.view.card;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class CommunityHouseCard$$ViewBinder<T extends CommunityHouseCard> implements ViewBinder<T> {
  /**
   * Views are bound before the resources, so a missing view stops binding before any color or
   * string field is set.
   */
  @Override public void bind(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755197, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, 2131755197, "field 'mTvTitle'");
    view = finder.findRequiredView(source, 2131755831, "field 'mLlContent'");
    target.mLlContent = finder.castView(view, 2131755831, "field 'mLlContent'");
    view = finder.findRequiredView(source, 2131755832, "field 'mLlRentContent'");
    target.mLlRentContent = finder.castView(view, 2131755832, "field 'mLlRentContent'");
    view = finder.findRequiredView(source, 2131755834, "field 'mTvMoreHouse'");
    target.mTvMoreHouse = finder.castView(view, 2131755834, "field 'mTvMoreHouse'");
    view = finder.findRequiredView(source, 2131755830, "field 'mBtnRentHouse'");
    target.mBtnRentHouse = finder.castView(view, 2131755830, "field 'mBtnRentHouse'");
    view = finder.findRequiredView(source, 2131755829, "field 'mBtnSecondHouse'");
    target.mBtnSecondHouse = finder.castView(view, 2131755829, "field 'mBtnSecondHouse'");
    view = finder.findRequiredView(source, 2131755833, "field 'mTvEmpty'");
    target.mTvEmpty = finder.castView(view, 2131755833, "field 'mTvEmpty'");
    // The Context comes from the same source that supplied the views, so the colors and strings
    // match that view tree's configuration.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.mColorSelected = res.getColor(2131623991);
    target.mColorNormal = res.getColor(2131624018);
    target.mMoreSecondHouseString = res.getString(2131297474);
    target.mMoreRentHouseString = res.getString(2131297473);
    target.mNoSellSecondHouseString = res.getString(2131297572);
    target.mNoRentHouseString = res.getString(2131297566);
  }

  /**
   * Only the seven view fields are nulled; the color ints and strings stay on the target after
   * unbind.
   */
  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mLlContent = null;
    target.mLlRentContent = null;
    target.mTvMoreHouse = null;
    target.mBtnRentHouse = null;
    target.mBtnSecondHouse = null;
    target.mTvEmpty = null;
  }
}
