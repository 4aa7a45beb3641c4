/*
 * Binds the commute map activity's views into its fields and wires the locate button's click, then
 * clears those fields again on unbind. bind looks up each view by resource id in the given source,
 * casts it to the field's type and assigns it on the target; unbind nulls the same eleven fields.
 * The quoted field and method descriptions are used only in the error ButterKnife raises when a
 * view is absent or of the wrong type.
 */
package com.torneza.android.map;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.torneza.android.R;
import com.torneza.android.map.view.InterceptLinearlayout;
import com.torneza.middlewarelibrary.view.MyTitleBar;
import com.torneza.view.HouseListFilterView;
import com.torneza.view.TipTextView;
import com.torneza.view.slidinguppanel.SlidingUpPanelLayout;

/**
 * Generic over T so any subclass of the activity can use this binder; every field it writes must
 * be at least package-visible on the activity.
 */
public class MapShowByCommuteActivity$$ViewBinder<T extends MapShowByCommuteActivity> implements ButterKnife.ViewBinder<T> {


    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mTitleBar = (MyTitleBar) finder.castView((View) finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'"), R.id.title_bar, "field 'mTitleBar'");
        target.mFlFilter = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fl_filter, "field 'mFlFilter'"), R.id.fl_filter, "field 'mFlFilter'");
        target.mDrawerLayout = (DrawerLayout) finder.castView((View) finder.findRequiredView(source, R.id.drawer_layout, "field 'mDrawerLayout'"), R.id.drawer_layout, "field 'mDrawerLayout'");
        target.mTipTv = (TipTextView) finder.castView((View) finder.findRequiredView(source, R.id.tip_tv, "field 'mTipTv'"), R.id.tip_tv, "field 'mTipTv'");
        target.mDragView = (InterceptLinearlayout) finder.castView((View) finder.findRequiredView(source, R.id.drag_view, "field 'mDragView'"), R.id.drag_view, "field 'mDragView'");
        target.mSlidingLayout = (SlidingUpPanelLayout) finder.castView((View) finder.findRequiredView(source, R.id.slidingLayout, "field 'mSlidingLayout'"), R.id.slidingLayout, "field 'mSlidingLayout'");
        target.mPanelView = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.sliding_panel, "field 'mPanelView'"), R.id.sliding_panel, "field 'mPanelView'");
        target.mBottomContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.bottom_container, "field 'mBottomContainer'"), R.id.bottom_container, "field 'mBottomContainer'");
        target.mPanelTitleBar = (MyTitleBar) finder.castView((View) finder.findRequiredView(source, R.id.title_bar_panel, "field 'mPanelTitleBar'"), R.id.title_bar_panel, "field 'mPanelTitleBar'");
        target.mPanelTvOption = (HouseListFilterView) finder.castView((View) finder.findRequiredView(source, R.id.tv_panel_option, "field 'mPanelTvOption'"), R.id.tv_panel_option, "field 'mPanelTvOption'");
        target.mMapContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.map_container, "field 'mMapContainer'"), R.id.map_container, "field 'mMapContainer'");
        ((View) finder.findRequiredView(source, R.id.loc_im, "method 'locClicked'")).setOnClickListener(new MapShowByCommuteActivity$$ViewBinder$1(this, target));
    }

    @Override
    public void unbind(T target) {
        target.mTitleBar = null;
        target.mFlFilter = null;
        target.mDrawerLayout = null;
        target.mTipTv = null;
        target.mDragView = null;
        target.mSlidingLayout = null;
        target.mPanelView = null;
        target.mBottomContainer = null;
        target.mPanelTitleBar = null;
        target.mPanelTvOption = null;
        target.mMapContainer = null;
    }
}
