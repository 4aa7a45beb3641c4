/*
 * Fills the four view fields of a comment-message row holder from its inflated row view, and
 * clears them again in unbind. The holder's constructor triggers the binding through
 * ButterKnife.bind(this, view).
 */
package com.torneza.android.newim.view.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class CommentMessageAdapter$ViewHolder$$ViewBinder<T extends CommentMessageAdapter$ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup uses one id for both findRequiredView and castView. The quoted field name only
    // serves to describe the field if the view is missing or of the wrong type.
    view = finder.findRequiredView(source, 2131756123, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, 2131756123, "field 'mTvTime'");
    view = finder.findRequiredView(source, 2131755197, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, 2131755197, "field 'mTvTitle'");
    view = finder.findRequiredView(source, 2131756748, "field 'mTvSummary'");
    target.mTvSummary = finder.castView(view, 2131756748, "field 'mTvSummary'");
    view = finder.findRequiredView(source, 2131756747, "field 'mLlCard'");
    target.mLlCard = finder.castView(view, 2131756747, "field 'mLlCard'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields releases the row's views. A holder used after unbind would hold nulls.
    target.mTvTime = null;
    target.mTvTitle = null;
    target.mTvSummary = null;
    target.mLlCard = null;
  }
}
