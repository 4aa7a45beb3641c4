/*
 * Connects HostCallAgentHistoryAdapter.ViewHolder to an inflated row. bind fetches four required
 * children by id and assigns them, failing with the quoted field name if one is missing, and
 * unbind sets all four fields back to null.
 */
package com.torneza.android.host.adapter;

import android.view.View;

import butterknife.ButterKnife;

public  class HostCallAgentHistoryAdapter$ViewHolder$$ViewBinder<T extends HostCallAgentHistoryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, 2131755420, "field 'mIvLeftLine'");
    // The left line field is a plain View, so it is assigned without castView.
    target.mIvLeftLine = view;
    view = finder.findRequiredView(source, 2131756742, "field 'mTvEventTag'");
    target.mTvEventTag = finder.castView(view, 2131756742, "field 'mTvEventTag'");
    view = finder.findRequiredView(source, 2131756392, "field 'mTvCardTitle'");
    target.mTvCardTitle = finder.castView(view, 2131756392, "field 'mTvCardTitle'");
    view = finder.findRequiredView(source, 2131756027, "field 'mTvMessage'");
    target.mTvMessage = finder.castView(view, 2131756027, "field 'mTvMessage'");
  }

  @Override public void unbind(T target) {

    target.mIvLeftLine = null;
    target.mTvEventTag = null;
    target.mTvCardTitle = null;
    target.mTvMessage = null;
  }
}
