/*
 * Wires the rental bottom guide card's three views for ButterKnife. bind looks up each required
 * view by resource id in the source and stores it on the target, casting the two buttons to their
 * field types. unbind clears the same three fields so the target no longer holds the views.
 */
package com.torneza.android.rentalhouse.view;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.torneza.android.R;

public class RentalHouseBottomGuideView$$ViewBinder<T extends RentalHouseBottomGuideView> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_attention, "field 'mAttentionButton'");
    target.mAttentionButton = finder.castView(view, R.id.tv_attention, "field 'mAttentionButton'");
    view = finder.findRequiredView(source, R.id.btn_contact_agent, "field 'mContactAgentButton'");
    target.mContactAgentButton = finder.castView(view, R.id.btn_contact_agent, "field 'mContactAgentButton'");
    view = finder.findRequiredView(source, R.id.view_bottom_bar_shadow, "field 'mBottomBarShadow'");
    // The shadow field is a plain View, so the found view is stored without a cast.
    target.mBottomBarShadow = view;
  }

  @Override public void unbind(T target) {
    target.mAttentionButton = null;
    target.mContactAgentButton = null;
    target.mBottomBarShadow = null;
  }
}
