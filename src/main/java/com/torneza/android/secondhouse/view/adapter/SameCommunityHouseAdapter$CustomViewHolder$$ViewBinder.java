/*
 * Binds and releases the seven view fields of the same-community row holder by resource id. bind
 * looks up each id in the source through the finder, which requires the view to exist, then casts
 * it to the field's type and stores it on the target. unbind nulls the same fields so the holder
 * drops its view references.
 */
package com.torneza.android.secondhouse.view.adapter;

import android.view.View;

public class SameCommunityHouseAdapter$CustomViewHolder$$ViewBinder<T extends SameCommunityHouseAdapter$CustomViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131756760, "field 'mPic'");
    target.mPic = finder.castView(view, 2131756760, "field 'mPic'");
    view = finder.findRequiredView(source, 2131756761, "field 'mtype'");
    target.mtype = finder.castView(view, 2131756761, "field 'mtype'");
    view = finder.findRequiredView(source, 2131755701, "field 'mDesc'");
    target.mDesc = finder.castView(view, 2131755701, "field 'mDesc'");
    view = finder.findRequiredView(source, 2131756789, "field 'mDescLittle'");
    target.mDescLittle = finder.castView(view, 2131756789, "field 'mDescLittle'");
    view = finder.findRequiredView(source, 2131755302, "field 'mCommunity'");
    target.mCommunity = finder.castView(view, 2131755302, "field 'mCommunity'");
    view = finder.findRequiredView(source, 2131756790, "field 'mTotal'");
    target.mTotal = finder.castView(view, 2131756790, "field 'mTotal'");
    view = finder.findRequiredView(source, 2131756134, "field 'mUnit'");
    target.mUnit = finder.castView(view, 2131756134, "field 'mUnit'");
  }

  /**
   * Clears every field that bind set, in the same order, so the holder keeps no views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.mPic = null;
    target.mtype = null;
    target.mDesc = null;
    target.mDescLittle = null;
    target.mCommunity = null;
    target.mTotal = null;
    target.mUnit = null;
  }
}
