/*
 * Assigns the title TextView of DefaultCommunityAdapter.TitleViewHolder from its row on bind,
 * failing if that id is absent, and clears the field on unbind.
 */
package com.torneza.android.host.adapter;

import android.view.View;

import butterknife.ButterKnife;

public  class DefaultCommunityAdapter$TitleViewHolder$$ViewBinder<T extends DefaultCommunityAdapter.TitleViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, 2131755197, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, 2131755197, "field 'mTvTitle'");
  }

  @Override public void unbind(T target) {

    target.mTvTitle = null;
  }
}
