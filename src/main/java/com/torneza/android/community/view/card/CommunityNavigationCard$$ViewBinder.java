/*
 * Finds the required navigation grid view in the source, casts it and stores it in the card's
 * mGvStrategy field; unbind sets the field back to null so the card no longer holds the view.
 */
package com.torneza.android.community.view.card;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class CommunityNavigationCard$$ViewBinder<T extends CommunityNavigationCard> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755840, "field 'mGvStrategy'");
    target.mGvStrategy = finder.castView(view, 2131755840, "field 'mGvStrategy'");
  }

  @Override public void unbind(T target) {
    target.mGvStrategy = null;
  }
}
