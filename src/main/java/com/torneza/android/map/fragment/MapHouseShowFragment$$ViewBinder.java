/*
 * Links a MapHouseShowFragment's view fields to the views found under a source object, and clears
 * them again. For each field, bind looks up the view through the Finder with findRequiredView,
 * casts it to the field's type with castView, and stores it on the target. The string passed along
 * describes the field, or the field and method, being bound. The location button also gets a click
 * listener that calls the fragment's locClicked. unbind sets every field that bind assigned back
 * to null.
 */
package com.torneza.android.map.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.torneza.android.map.view.InterceptLinearlayout;
import com.torneza.middlewarelibrary.view.MyTitleBar;
import com.torneza.view.HouseListFilterView;
import com.torneza.view.TipTextView;
import com.torneza.view.slidinguppanel.SlidingUpPanelLayout;

public class MapHouseShowFragment$$ViewBinder<T extends MapHouseShowFragment> implements ViewBinder<T> {
	public MapHouseShowFragment$$ViewBinder() {
	}

	@Override
	public void bind(Finder finder, T target, Object source) {
		target.mTipTv = (TipTextView) finder.castView((View) finder.findRequiredView(source, 2131755551, "field \'mTipTv\'"), 2131755551, "field \'mTipTv\'");
		target.mDragView = (InterceptLinearlayout) finder.castView((View) finder.findRequiredView(source, 2131755548, "field \'mDragView\'"), 2131755548, "field \'mDragView\'");
		target.mSlidingLayout = (SlidingUpPanelLayout) finder.castView((View) finder.findRequiredView(source, 2131755547, "field \'mSlidingLayout\'"), 2131755547, "field \'mSlidingLayout\'");
		target.mPanelView = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, 2131755554, "field \'mPanelView\'"), 2131755554, "field \'mPanelView\'");
		target.mBottomContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, 2131755552, "field \'mBottomContainer\'"), 2131755552, "field \'mBottomContainer\'");
		// The location button's view is kept in a local so that the same instance can be cast into
		// mLocBtn and also given the click listener two lines below.
		View view = (View) finder.findRequiredView(source, 2131755553, "field \'mLocBtn\' and method \'locClicked\'");
		target.mLocBtn = (ImageView) finder.castView(view, 2131755553, "field \'mLocBtn\'");
		view.setOnClickListener(new MapHouseShowFragment$$ViewBinder$1(this, target));
		target.mPanelTitleBar = (MyTitleBar) finder.castView((View) finder.findRequiredView(source, 2131755555, "field \'mPanelTitleBar\'"), 2131755555, "field \'mPanelTitleBar\'");
		target.mPanelTvOption = (HouseListFilterView) finder.castView((View) finder.findRequiredView(source, 2131755556, "field \'mPanelTvOption\'"), 2131755556, "field \'mPanelTvOption\'");
		target.mBaiduContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, 2131755495, "field \'mBaiduContainer\'"), 2131755495, "field \'mBaiduContainer\'");
	}

	@Override
	public void unbind(T target) {
		// Clears the same nine fields that bind sets, and leaves the views themselves untouched.
		target.mTipTv = null;
		target.mDragView = null;
		target.mSlidingLayout = null;
		target.mPanelView = null;
		target.mBottomContainer = null;
		target.mLocBtn = null;
		target.mPanelTitleBar = null;
		target.mPanelTvOption = null;
		target.mBaiduContainer = null;
	}
}
