/*
 * Fills the nine view fields of a NewHouseCardViewPagerAdapter card holder from an inflated card,
 * and clears them again. bind looks up each field's view in the source by resource id through the
 * Finder, casts it to the field's declared type and assigns it directly, which is why those holder
 * fields cannot be private. unbind sets the same nine fields back to null so the holder stops
 * referring to the card's views.
 */
package com.torneza.android.map.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import newhouse.widget.RoundTextView;

public class NewHouseCardViewPagerAdapter$NewHouseCardViewPagerHolder$$ViewBinder<T extends NewHouseCardViewPagerAdapter.NewHouseCardViewPagerHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // Each lookup gives the id twice, once for finding and once for casting, plus a field
    // description that ButterKnife uses when the view is missing or has the wrong type.
    target.mIvHouseBg = finder.castView((View) finder.findRequiredView(source, 2131755895, "field 'mIvHouseBg'"), 2131755895, "field 'mIvHouseBg'");
    target.mTvPrice = finder.castView((View) finder.findRequiredView(source, 2131757140, "field 'mTvPrice'"), 2131757140, "field 'mTvPrice'");
    target.mTvArea = finder.castView((View) finder.findRequiredView(source, 2131757054, "field 'mTvArea'"), 2131757054, "field 'mTvArea'");
    target.mTvHouseName = finder.castView((View) finder.findRequiredView(source, 2131755680, "field 'mTvHouseName'"), 2131755680, "field 'mTvHouseName'");
    target.mTvHouseState = finder.castView((View) finder.findRequiredView(source, 2131755280, "field 'mTvHouseState'"), 2131755280, "field 'mTvHouseState'");
    target.mHouseSpecialTagLayout = finder.castView((View) finder.findRequiredView(source, 2131756099, "field 'mHouseSpecialTagLayout'"), 2131756099, "field 'mHouseSpecialTagLayout'");
    target.mRlCardView = finder.castView((View) finder.findRequiredView(source, 2131757138, "field 'mRlCardView'"), 2131757138, "field 'mRlCardView'");
    target.mRTvSeeAround = finder.castView((View) finder.findRequiredView(source, 2131757137, "field 'mRTvSeeAround'"), 2131757137, "field 'mRTvSeeAround'");
    target.mIvPanorama = finder.castView((View) finder.findRequiredView(source, 2131757034, "field 'mIvPanorama'"), 2131757034, "field 'mIvPanorama'");
  }

  @Override
  public void unbind(T target) {
    target.mIvHouseBg = null;
    target.mTvPrice = null;
    target.mTvArea = null;
    target.mTvHouseName = null;
    target.mTvHouseState = null;
    target.mHouseSpecialTagLayout = null;
    target.mRlCardView = null;
    target.mRTvSeeAround = null;
    target.mIvPanorama = null;
  }
}
