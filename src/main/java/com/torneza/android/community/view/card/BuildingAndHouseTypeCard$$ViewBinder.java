/*
 * Binds the ten view fields of a BuildingAndHouseTypeCard from a source view tree, and clears them
 * again. bind looks up each view by its integer id with findRequiredView and casts it to the
 * field's type with castView. Each call also receives a description naming the field, so a missing
 * view or a wrong type is reported against that field. unbind sets the same ten fields back to
 * null so the card no longer holds the views.
 */
package com.torneza.android.community.view.card;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class BuildingAndHouseTypeCard$$ViewBinder<T extends BuildingAndHouseTypeCard> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each findRequiredView is paired with a castView on the
    // same id and description, so changing an id means changing both calls.
    View view;
    view = finder.findRequiredView(source, 2131755197, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, 2131755197, "field 'mTvTitle'");
    view = finder.findRequiredView(source, 2131755795, "field 'mTvBuildingTitle'");
    target.mTvBuildingTitle = finder.castView(view, 2131755795, "field 'mTvBuildingTitle'");
    view = finder.findRequiredView(source, 2131755796, "field 'mTvBuildingDesc'");
    target.mTvBuildingDesc = finder.castView(view, 2131755796, "field 'mTvBuildingDesc'");
    view = finder.findRequiredView(source, 2131755794, "field 'mRlBuildingTitle'");
    target.mRlBuildingTitle = finder.castView(view, 2131755794, "field 'mRlBuildingTitle'");
    view = finder.findRequiredView(source, 2131755797, "field 'mFlMap'");
    target.mFlMap = finder.castView(view, 2131755797, "field 'mFlMap'");
    view = finder.findRequiredView(source, 2131755793, "field 'mRlBuilding'");
    target.mRlBuilding = finder.castView(view, 2131755793, "field 'mRlBuilding'");
    view = finder.findRequiredView(source, 2131755308, "field 'mTvHouseTypeTitle'");
    target.mTvHouseTypeTitle = finder.castView(view, 2131755308, "field 'mTvHouseTypeTitle'");
    view = finder.findRequiredView(source, 2131755798, "field 'mTvHouseTypeAll'");
    target.mTvHouseTypeAll = finder.castView(view, 2131755798, "field 'mTvHouseTypeAll'");
    view = finder.findRequiredView(source, 2131755799, "field 'mRvHouseType'");
    target.mRvHouseType = finder.castView(view, 2131755799, "field 'mRvHouseType'");
    view = finder.findRequiredView(source, 2131755307, "field 'mRlHouseType'");
    target.mRlHouseType = finder.castView(view, 2131755307, "field 'mRlHouseType'");
  }

  @Override
  public void unbind(T target) {
    // Every field assigned in bind is cleared here, so a field added to bind needs a matching line
    // in this method.
    target.mTvTitle = null;
    target.mTvBuildingTitle = null;
    target.mTvBuildingDesc = null;
    target.mRlBuildingTitle = null;
    target.mFlMap = null;
    target.mRlBuilding = null;
    target.mTvHouseTypeTitle = null;
    target.mTvHouseTypeAll = null;
    target.mRvHouseType = null;
    target.mRlHouseType = null;
  }
}
