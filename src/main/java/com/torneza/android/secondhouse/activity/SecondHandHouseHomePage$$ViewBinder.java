/*
 * Copies views from an inflated layout into the fields of a SecondHandHouseHomePage, and later
 * clears them. bind resolves each of twelve resource ids against the source through the Finder,
 * casts the view to the field's declared type and assigns it. unbind sets the same twelve fields
 * back to null. The two methods must cover the same set of fields, so adding a bound field means
 * changing both.
 */
package com.torneza.android.secondhouse.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.torneza.android.R;

/**
 * The bound type T may be SecondHandHouseHomePage or a subclass, because only fields declared in
 * that activity are touched.
 */
public class SecondHandHouseHomePage$$ViewBinder<T extends SecondHandHouseHomePage> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each pair of lines finds a view by id and then casts
    // it into the matching field; the quoted text names the field in any failure message from the
    // Finder.
    View view;
    // findRequiredView treats an absent id as an error instead of returning null, so the source
    // layout must contain every one of these ids.
    view = finder.findRequiredView(source, R.id.tb_title_bar, "field 'mTbTitleBar'");
    target.mTbTitleBar = finder.castView(view, R.id.tb_title_bar, "field 'mTbTitleBar'");
    view = finder.findRequiredView(source, R.id.sv_scroll_view, "field 'mSvScrollView'");
    target.mSvScrollView = finder.castView(view, R.id.sv_scroll_view, "field 'mSvScrollView'");
    view = finder.findRequiredView(source, R.id.ll_top_banner, "field 'mLlTopBanner'");
    target.mLlTopBanner = finder.castView(view, R.id.ll_top_banner, "field 'mLlTopBanner'");
    view = finder.findRequiredView(source, R.id.ll_find_house_item, "field 'mLlFindHouseItem'");
    target.mLlFindHouseItem = finder.castView(view, R.id.ll_find_house_item, "field 'mLlFindHouseItem'");
    view = finder.findRequiredView(source, R.id.gl_select_tag, "field 'mGlSelectTag'");
    target.mGlSelectTag = finder.castView(view, R.id.gl_select_tag, "field 'mGlSelectTag'");
    view = finder.findRequiredView(source, R.id.ll_latest_banner, "field 'mLlLatestBanner'");
    target.mLlLatestBanner = finder.castView(view, R.id.ll_latest_banner, "field 'mLlLatestBanner'");
    view = finder.findRequiredView(source, R.id.ll_recommend_second_house, "field 'mLlRecommendSecondHouse'");
    target.mLlRecommendSecondHouse = finder.castView(view, R.id.ll_recommend_second_house, "field 'mLlRecommendSecondHouse'");
    view = finder.findRequiredView(source, R.id.tv_watching, "field 'mTvWatching'");
    target.mTvWatching = finder.castView(view, R.id.tv_watching, "field 'mTvWatching'");
    view = finder.findRequiredView(source, R.id.tv_recommend, "field 'mTvRecommend'");
    target.mTvRecommend = finder.castView(view, R.id.tv_recommend, "field 'mTvRecommend'");
    view = finder.findRequiredView(source, R.id.ll_select_house_tag, "field 'mLlSelectHouseTag'");
    target.mLlSelectHouseTag = finder.castView(view, R.id.ll_select_house_tag, "field 'mLlSelectHouseTag'");
    view = finder.findRequiredView(source, R.id.tv_latest_banner_title, "field 'mTvLatestBannerTitle'");
    target.mTvLatestBannerTitle = finder.castView(view, R.id.tv_latest_banner_title, "field 'mTvLatestBannerTitle'");
    view = finder.findRequiredView(source, R.id.empty_panel, "field 'mEmptyPanel'");
    target.mEmptyPanel = finder.castView(view, R.id.empty_panel, "field 'mEmptyPanel'");
  }

  /**
   * Drops every view reference so the target holds none once its layout is gone. Fields are nulled
   * in the same order that bind fills them.
   */
  @Override
  public void unbind(T target) {
    target.mTbTitleBar = null;
    target.mSvScrollView = null;
    target.mLlTopBanner = null;
    target.mLlFindHouseItem = null;
    target.mGlSelectTag = null;
    target.mLlLatestBanner = null;
    target.mLlRecommendSecondHouse = null;
    target.mTvWatching = null;
    target.mTvRecommend = null;
    target.mLlSelectHouseTag = null;
    target.mTvLatestBannerTitle = null;
    target.mEmptyPanel = null;
  }
}
