/*
 * Connects a DefaultCommunityAdapter.ContentViewHolder to its row view. bind looks up each
 * required child by id and assigns it to the matching holder field, and unbind clears those fields
 * again.
 */
package com.torneza.android.host.adapter;

import android.view.View;

import butterknife.ButterKnife;

public  class DefaultCommunityAdapter$ContentViewHolder$$ViewBinder<T extends DefaultCommunityAdapter.ContentViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // findRequiredView fails and reports the quoted field name when the id is missing, so a layout
    // lacking any of these children cannot be bound.
    view = finder.findRequiredView(source, 2131755302, "field 'mTvCommunityName'");
    target.mTvCommunityName = finder.castView(view, 2131755302, "field 'mTvCommunityName'");
    view = finder.findRequiredView(source, 2131755701, "field 'mTvDesc'");
    target.mTvDesc = finder.castView(view, 2131755701, "field 'mTvDesc'");
    view = finder.findRequiredView(source, 2131756138, "field 'mTvTag'");
    target.mTvTag = finder.castView(view, 2131756138, "field 'mTvTag'");
    view = finder.findRequiredView(source, 2131755854, "field 'mBottomDivider'");
    // The divider field is declared as a plain View, so it is assigned without castView.
    target.mBottomDivider = view;
    view = finder.findRequiredView(source, 2131756539, "field 'mTvCount'");
    target.mTvCount = finder.castView(view, 2131756539, "field 'mTvCount'");
  }

  @Override public void unbind(T target) {

    target.mTvCommunityName = null;
    target.mTvDesc = null;
    target.mTvTag = null;
    target.mBottomDivider = null;
    target.mTvCount = null;
  }
}
