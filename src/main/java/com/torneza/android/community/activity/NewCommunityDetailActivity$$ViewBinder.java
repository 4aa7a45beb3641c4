/*
 * Fills NewCommunityDetailActivity's seven view fields and clears them again. bind looks up each
 * field's view by its resource id in source and casts it to the field's type. unbind sets the same
 * seven fields back to null, so the two methods must be kept in step whenever a field is added or
 * removed.
 */
package com.torneza.android.community.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.torneza.android.R;

// Binds the views NewCommunityDetailActivity's @Bind fields name, as Butter Knife's generated binders do.
public class NewCommunityDetailActivity$$ViewBinder<T extends NewCommunityDetailActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the field in its message, when source has no view with this
    // id, and castView throws when the view is not of the field's type.
    view = finder.findRequiredView(source, R.id.ll_community_root, "field 'mRootView'");
    target.mRootView = finder.castView(view, R.id.ll_community_root, "field 'mRootView'");
    view = finder.findRequiredView(source, R.id.sv_community_detail, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.sv_community_detail, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.ll_linear_contailer, "field 'mLinearContainer'");
    target.mLinearContainer = finder.castView(view, R.id.ll_linear_contailer, "field 'mLinearContainer'");
    view = finder.findRequiredView(source, R.id.rl_community_detail_bottom_container, "field 'mLlBottom'");
    target.mLlBottom = finder.castView(view, R.id.rl_community_detail_bottom_container, "field 'mLlBottom'");
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.tab_bar, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tab_bar, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.tab_bar_line, "field 'mTabView'");
    target.mTabView = finder.castView(view, R.id.tab_bar_line, "field 'mTabView'");
  }

  /**
   * Does no view lookups; it only drops the activity's references.
   */
  @Override public void unbind(T target) {
    target.mRootView = null;
    target.mScrollView = null;
    target.mLinearContainer = null;
    target.mLlBottom = null;
    target.mTitleBar = null;
    target.mTabLayout = null;
    target.mTabView = null;
  }
}
