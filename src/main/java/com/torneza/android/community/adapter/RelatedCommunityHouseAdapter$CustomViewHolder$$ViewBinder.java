/*
 * Wires the five views of a related-community row into a CustomViewHolder through ButterKnife's
 * ViewBinder contract. bind looks up each id in the source and casts it into the holder field of
 * the same name. unbind nulls those same fields, so the holder stops referencing the old view
 * tree.
 */
package com.torneza.android.community.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.torneza.android.R;

public class RelatedCommunityHouseAdapter$CustomViewHolder$$ViewBinder<T extends RelatedCommunityHouseAdapter.CustomViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    // findRequiredView throws, quoting the field text, when the id is missing from the inflated
    // layout. So every id bound here must exist in the row layout the holder inflates.
    target.mPic = finder.castView((View) finder.findRequiredView(source, R.id.pic, "field 'mPic'"), R.id.pic, "field 'mPic'");
    target.mtype = finder.castView((View) finder.findRequiredView(source, R.id.type, "field 'mtype'"), R.id.type, "field 'mtype'");
    target.mCommunityName = finder.castView((View) finder.findRequiredView(source, R.id.community_name, "field 'mCommunityName'"), R.id.community_name, "field 'mCommunityName'");
    target.mBuildingAge = finder.castView((View) finder.findRequiredView(source, R.id.building_age, "field 'mBuildingAge'"), R.id.building_age, "field 'mBuildingAge'");
    target.mUnit = finder.castView((View) finder.findRequiredView(source, R.id.unit, "field 'mUnit'"), R.id.unit, "field 'mUnit'");
  }

  @Override public void unbind(T target) {
    target.mPic = null;
    target.mtype = null;
    target.mCommunityName = null;
    target.mBuildingAge = null;
    target.mUnit = null;
  }
}
