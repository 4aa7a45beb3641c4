/*
 * Looks up required views in the source through ButterKnife's Finder, casts them into ten fields
 * of the target, and attaches debounced click listeners that call six target methods; unbind later
 * nulls the same ten fields. bind must run before the target reads any of those fields, and
 * btn_exposure, tv_has_exposure and iv_baoguang_tips each get both a field and a listener.
 */
package com.torneza.android.host.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.torneza.android.R;

/** Binds the heat card's counts and titles and its taps (exposure, heat detail, the tips). */
public class HostHouseHotInfoCard$$ViewBinder<T extends HostHouseHotInfoCard> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is missing from the source, so every id here must exist in
   * the card's layout; the quoted strings only name the field or method in that error.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView casts to the field's declared type, so a layout view of another type fails at bind
    // time.
    target.mIvBaoguangTips = finder.castView((View) finder.findRequiredView(source, R.id.iv_baoguang_tips, "field 'mIvBaoguangTips'"), R.id.iv_baoguang_tips, "field 'mIvBaoguangTips'");
    target.mTvBrowseCount = finder.castView((View) finder.findRequiredView(source, R.id.tv_browse_count, "field 'mTvBrowseCount'"), R.id.tv_browse_count, "field 'mTvBrowseCount'");
    target.mTvFollwedCount = finder.castView((View) finder.findRequiredView(source, R.id.tv_followed_count, "field 'mTvFollwedCount'"), R.id.tv_followed_count, "field 'mTvFollwedCount'");
    target.mTvSeeHouseCount = finder.castView((View) finder.findRequiredView(source, R.id.tv_see_house_count, "field 'mTvSeeHouseCount'"), R.id.tv_see_house_count, "field 'mTvSeeHouseCount'");
    target.mTvArrountHotterNum = finder.castView((View) finder.findRequiredView(source, R.id.tv_arround_hot_num, "field 'mTvArrountHotterNum'"), R.id.tv_arround_hot_num, "field 'mTvArrountHotterNum'");
    target.mTvBrowseTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_browse, "field 'mTvBrowseTitle'"), R.id.tv_browse, "field 'mTvBrowseTitle'");
    target.mTvFollowTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_follow, "field 'mTvFollowTitle'"), R.id.tv_follow, "field 'mTvFollowTitle'");
    target.mBtnExposure = finder.castView((View) finder.findRequiredView(source, R.id.btn_exposure, "field 'mBtnExposure'"), R.id.btn_exposure, "field 'mBtnExposure'");
    target.mTvHasExposured = finder.castView((View) finder.findRequiredView(source, R.id.tv_has_exposure, "field 'mTvHasExposured'"), R.id.tv_has_exposure, "field 'mTvHasExposured'");
    target.mTvSeeHouseTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_see_house_title, "field 'mTvSeeHouseTitle'"), R.id.tv_see_house_title, "field 'mTvSeeHouseTitle'");
    // The view local is reused for each listener; btn_exposure is looked up again here to attach
    // its handler.
    view = finder.findRequiredView(source, R.id.btn_exposure, "method 'onExposureClicked'");
    // ButterKnife's debouncing ignores a click arriving while another debounced click is still
    // being handled, so a rapid double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onExposureClicked();
      }
    });
    // host_house_hot_layout, iv_browse_tips and iv_follow_tips are bound only for clicks and have
    // no field on the target.
    view = finder.findRequiredView(source, R.id.host_house_hot_layout, "method 'onHouseHotClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onHouseHotClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_has_exposure, "method 'onHasExposured'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onHasExposured();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_browse_tips, "method 'showHotTips'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showHotTips();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_follow_tips, "method 'showImageHotTips'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showImageHotTips();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_baoguang_tips, "method 'showExposureTips'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showExposureTips();
      }
    });
  }

  /**
   * Nulls each field set in bind; the click listeners stay on the views, since this method does
   * not remove them.
   */
  @Override public void unbind(T target) {
    target.mIvBaoguangTips = null;
    target.mTvBrowseCount = null;
    target.mTvFollwedCount = null;
    target.mTvSeeHouseCount = null;
    target.mTvArrountHotterNum = null;
    target.mTvBrowseTitle = null;
    target.mTvFollowTitle = null;
    target.mBtnExposure = null;
    target.mTvHasExposured = null;
    target.mTvSeeHouseTitle = null;
  }
}
