/*
 * Connects the similar-sold card's two tab labels and its check-all link to both their fields and
 * their click handlers. It binds the list container and the empty view as plain fields. Each
 * clickable view is looked up once and used for both the cast and the listener, and unbind nulls
 * all five fields.
 */
package com.torneza.android.host.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.torneza.android.R;

public class HostHouseSoldCompareCard$$ViewBinder<T extends HostHouseSoldCompareCard> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, so a missing tv_same_community view is
    // reported for both uses.
    view = finder.findRequiredView(source, R.id.tv_same_community, "field 'mTvSameCommunity' and method 'onSameCommunityTagClicked'");
    target.mTvSameCommunity = finder.castView(view, R.id.tv_same_community, "field 'mTvSameCommunity'");
    // Repeat taps in quick succession are dropped, so the tab switches once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSameCommunityTagClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_surrounding_community, "field 'mTvSurroundingCommunity' and method 'onSurrondingCommunityTagClicked'");
    target.mTvSurroundingCommunity = finder.castView(view, R.id.tv_surrounding_community, "field 'mTvSurroundingCommunity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSurrondingCommunityTagClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_check_all, "field 'mTvCheckAll' and method 'onCheckAllClicked'");
    target.mTvCheckAll = finder.castView(view, R.id.tv_check_all, "field 'mTvCheckAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCheckAllClicked();
      }
    });
    // The two containers take no clicks; the card only shows or hides them.
    target.mLlContentContainer = finder.castView((View) finder.findRequiredView(source, R.id.ll_content_container, "field 'mLlContentContainer'"), R.id.ll_content_container, "field 'mLlContentContainer'");
    target.mLlEmptyView = finder.castView((View) finder.findRequiredView(source, R.id.ll_empty_view, "field 'mLlEmptyView'"), R.id.ll_empty_view, "field 'mLlEmptyView'");
  }

  @Override public void unbind(T target) {
    target.mTvSameCommunity = null;
    target.mTvSurroundingCommunity = null;
    target.mTvCheckAll = null;
    target.mLlContentContainer = null;
    target.mLlEmptyView = null;
  }
}
