/*
 * Fills the twelve view fields of a review row holder from a view tree and clears them again. bind
 * looks up each required view in source by its resource id and casts it to the field's type, using
 * the quoted field name as the description for that lookup. unbind sets the same twelve fields
 * back to null so the holder no longer references the views.
 */
package com.torneza.android.community.adapter;

import android.view.View;

import butterknife.ButterKnife;

public class MyReviewsAdapter$ViewHolder$$ViewBinder<T extends MyReviewsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is looked up with findRequiredView, so a layout lacking one of these ids stops the
   * binding at that field instead of leaving it null. The same id and description are passed again
   * to castView for the conversion to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131756760, "field 'mIvHouse'");
    target.mIvHouse = finder.castView(view, 2131756760, "field 'mIvHouse'");
    view = finder.findRequiredView(source, 2131755680, "field 'mTvName'");
    target.mTvName = finder.castView(view, 2131755680, "field 'mTvName'");
    view = finder.findRequiredView(source, 2131755701, "field 'mTvDesc'");
    target.mTvDesc = finder.castView(view, 2131755701, "field 'mTvDesc'");
    view = finder.findRequiredView(source, 2131755689, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, 2131755689, "field 'mTvPrice'");
    view = finder.findRequiredView(source, 2131755737, "field 'mTvDate'");
    target.mTvDate = finder.castView(view, 2131755737, "field 'mTvDate'");
    view = finder.findRequiredView(source, 2131755712, "field 'mTvComment'");
    target.mTvComment = finder.castView(view, 2131755712, "field 'mTvComment'");
    view = finder.findRequiredView(source, 2131755437, "field 'mTvDelete'");
    target.mTvDelete = finder.castView(view, 2131755437, "field 'mTvDelete'");
    view = finder.findRequiredView(source, 2131755715, "field 'mTvUseful'");
    target.mTvUseful = finder.castView(view, 2131755715, "field 'mTvUseful'");
    view = finder.findRequiredView(source, 2131757100, "field 'mTvVerifyStatus'");
    target.mTvVerifyStatus = finder.castView(view, 2131757100, "field 'mTvVerifyStatus'");
    view = finder.findRequiredView(source, 2131755738, "field 'mIvGood'");
    target.mIvGood = finder.castView(view, 2131755738, "field 'mIvGood'");
    view = finder.findRequiredView(source, 2131756134, "field 'mTvPriceUnit'");
    target.mTvPriceUnit = finder.castView(view, 2131756134, "field 'mTvPriceUnit'");
    view = finder.findRequiredView(source, 2131755997, "field 'mRlHouseInfo'");
    target.mRlHouseInfo = finder.castView(view, 2131755997, "field 'mRlHouseInfo'");
  }

  /**
   * Clears exactly the fields that bind sets, in the same order, and does nothing else, so it only
   * makes sense for a target that was bound.
   */
  @Override public void unbind(T target) {
    target.mIvHouse = null;
    target.mTvName = null;
    target.mTvDesc = null;
    target.mTvPrice = null;
    target.mTvDate = null;
    target.mTvComment = null;
    target.mTvDelete = null;
    target.mTvUseful = null;
    target.mTvVerifyStatus = null;
    target.mIvGood = null;
    target.mTvPriceUnit = null;
    target.mRlHouseInfo = null;
  }
}
