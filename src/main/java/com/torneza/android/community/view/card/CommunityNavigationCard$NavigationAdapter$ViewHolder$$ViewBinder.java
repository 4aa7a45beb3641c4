/*
 * Fills a navigation cell holder's icon and name fields from its item view, with findRequiredView
 * failing if either view is absent, and unbind sets both fields to null. The holder constructor's
 * ButterKnife.bind call reaches this binding once for each inflated cell, and the adapter then
 * reuses that holder through the view's tag.
 */
package com.torneza.android.community.view.card;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class CommunityNavigationCard$NavigationAdapter$ViewHolder$$ViewBinder<T extends CommunityNavigationCard.NavigationAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755716, "field 'mIvIcon'");
    target.mIvIcon = finder.castView(view, 2131755716, "field 'mIvIcon'");
    view = finder.findRequiredView(source, 2131755680, "field 'mTvName'");
    target.mTvName = finder.castView(view, 2131755680, "field 'mTvName'");
  }

  @Override public void unbind(T target) {
    target.mIvIcon = null;
    target.mTvName = null;
  }
}
