/*
 * Binds the OwnerViewHolder fields to views found by id in the given source, and clears them again
 * on unbind. For each field, bind first calls findRequiredView, so the view must be present. It
 * then calls castView to turn the result into an ImageView or TextView. The quoted field name is
 * passed with both calls for use in their error messages. Every field set in bind is set back to
 * null in unbind, so the two lists must stay in step when a field is added or removed.
 */
package com.torneza.android.secondhouse.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class HouseIntroAgentCommentAdapterDelegate$OwnerViewHolder$$ViewBinder<T extends HouseIntroAgentCommentAdapterDelegate.OwnerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131756772, "field 'mAvatar'");
    target.mAvatar = finder.<ImageView>castView(view, 2131756772, "field 'mAvatar'");
    view = finder.findRequiredView(source, 2131755680, "field 'mName'");
    target.mName = finder.<TextView>castView(view, 2131755680, "field 'mName'");
    view = finder.findRequiredView(source, 2131756539, "field 'mCount'");
    target.mCount = finder.<TextView>castView(view, 2131756539, "field 'mCount'");
    view = finder.findRequiredView(source, 2131755737, "field 'mDate'");
    target.mDate = finder.<TextView>castView(view, 2131755737, "field 'mDate'");
    view = finder.findRequiredView(source, 2131755711, "field 'mCall'");
    target.mCall = finder.<ImageView>castView(view, 2131755711, "field 'mCall'");
    view = finder.findRequiredView(source, 2131756782, "field 'mBtnIm'");
    target.mBtnIm = finder.<ImageView>castView(view, 2131756782, "field 'mBtnIm'");
    view = finder.findRequiredView(source, 2131755048, "field 'mContent'");
    target.mContent = finder.<TextView>castView(view, 2131755048, "field 'mContent'");
    view = finder.findRequiredView(source, 2131755741, "field 'mTvLike'");
    target.mTvLike = finder.<TextView>castView(view, 2131755741, "field 'mTvLike'");
    view = finder.findRequiredView(source, 2131755742, "field 'mIvLike'");
    target.mIvLike = finder.<ImageView>castView(view, 2131755742, "field 'mIvLike'");
    // mDivider is stored as a plain View, so unlike the other fields it is not passed through
    // castView.
    view = finder.findRequiredView(source, 2131755399, "field 'mDivider'");
    target.mDivider = view;
  }

  /**
   * Drops every view reference taken in bind so the holder no longer keeps them.
   */
  @Override public void unbind(T target) {
    target.mAvatar = null;
    target.mName = null;
    target.mCount = null;
    target.mDate = null;
    target.mCall = null;
    target.mBtnIm = null;
    target.mContent = null;
    target.mTvLike = null;
    target.mIvLike = null;
    target.mDivider = null;
  }
}
