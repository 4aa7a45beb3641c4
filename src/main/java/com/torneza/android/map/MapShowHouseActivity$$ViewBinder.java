/*
 * Wires the map screen's layout into the activity's fields with Butter Knife. bind looks up each
 * view by resource id in source, casts it to the field's type and stores it, then attaches the
 * location button's click handler. unbind nulls the same fields so the activity no longer holds
 * those views. bind must run once the layout exists, because every lookup here is a required one.
 */
package com.torneza.android.map;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.torneza.android.R;
import com.torneza.android.map.view.InterceptLinearlayout;
import com.torneza.middlewarelibrary.view.MyTitleBar;
import com.torneza.view.HouseListFilterView;
import com.torneza.view.TipTextView;
import com.torneza.view.slidinguppanel.SlidingUpPanelLayout;

/**
 * The type parameter lets one binder fill any subclass of MapShowHouseActivity, since it only
 * touches fields reachable through that class.
 */
public class MapShowHouseActivity$$ViewBinder<T extends MapShowHouseActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * findRequiredView throws when the id is missing from source, and castView throws when the
     * view has another type. The text passed along, such as field 'mTitleBar', names the member in
     * the message. Assignments run in order, so a throw leaves every later field unset.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mTitleBar = (MyTitleBar) finder.castView((View) finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'"), R.id.title_bar, "field 'mTitleBar'");
        target.mFlFilter = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fl_filter, "field 'mFlFilter'"), R.id.fl_filter, "field 'mFlFilter'");
        target.mFlFilterNewhouse = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fl_filter_newhouse, "field 'mFlFilterNewhouse'"), R.id.fl_filter_newhouse, "field 'mFlFilterNewhouse'");
        target.mDrawerLayout = (DrawerLayout) finder.castView((View) finder.findRequiredView(source, R.id.drawer_layout, "field 'mDrawerLayout'"), R.id.drawer_layout, "field 'mDrawerLayout'");
        target.mTipTv = (TipTextView) finder.castView((View) finder.findRequiredView(source, R.id.tip_tv, "field 'mTipTv'"), R.id.tip_tv, "field 'mTipTv'");
        target.mDragView = (InterceptLinearlayout) finder.castView((View) finder.findRequiredView(source, R.id.sliding_drag_view, "field 'mDragView'"), R.id.sliding_drag_view, "field 'mDragView'");
        target.mSlidingLayout = (SlidingUpPanelLayout) finder.castView((View) finder.findRequiredView(source, R.id.sliding_layout, "field 'mSlidingLayout'"), R.id.sliding_layout, "field 'mSlidingLayout'");
        target.mPanelView = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.sliding_panel_view, "field 'mPanelView'"), R.id.sliding_panel_view, "field 'mPanelView'");
        target.mBottomContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_bottom, "field 'mBottomContainer'"), R.id.layout_bottom, "field 'mBottomContainer'");
        // gps_img is looked up twice: here for the mLocBtn field, and again after the last field,
        // under the description method 'locClicked', to set the click listener.
        target.mLocBtn = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.gps_img, "field 'mLocBtn'"), R.id.gps_img, "field 'mLocBtn'");
        target.mPanelTitleBar = (MyTitleBar) finder.castView((View) finder.findRequiredView(source, R.id.panel_title_bar, "field 'mPanelTitleBar'"), R.id.panel_title_bar, "field 'mPanelTitleBar'");
        // The field name and the id differ here: mPanelTvOption takes the view with id
        // panel_lv_option.
        target.mPanelTvOption = (HouseListFilterView) finder.castView((View) finder.findRequiredView(source, R.id.panel_lv_option, "field 'mPanelTvOption'"), R.id.panel_lv_option, "field 'mPanelTvOption'");
        target.mBaiduContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.baidumap_container, "field 'mBaiduContainer'"), R.id.baidumap_container, "field 'mBaiduContainer'");
        ((View) finder.findRequiredView(source, R.id.gps_img, "method 'locClicked'")).setOnClickListener(new MapShowHouseActivity$$ViewBinder$1(this, target));
    }

    /**
     * Clears the same thirteen fields that bind filled. The click listener set on gps_img is not
     * removed here.
     */
    @Override
    public void unbind(T target) {
        target.mTitleBar = null;
        target.mFlFilter = null;
        target.mFlFilterNewhouse = null;
        target.mDrawerLayout = null;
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
