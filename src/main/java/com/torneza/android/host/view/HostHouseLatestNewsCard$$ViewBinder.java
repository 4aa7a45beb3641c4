/*
 * Looks up the card's two text views and its "all" link in the inflated card view and assigns the
 * text views to the card's fields. Bind must run before the card uses those fields, and unbind
 * clears them afterwards.
 */
package com.torneza.android.host.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.torneza.android.R;

/** Binds the latest-news card's rolling text and count title, and its link to the whole event list. */
public class HostHouseLatestNewsCard$$ViewBinder<T extends HostHouseLatestNewsCard> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    target.mTvHouseDynamicInfos = finder.castView((View) finder.findRequiredView(source, R.id.tv_house_dynamic_infos, "field 'mTvHouseDynamicInfos'"), R.id.tv_house_dynamic_infos, "field 'mTvHouseDynamicInfos'");
    target.mTvEventCount = finder.castView((View) finder.findRequiredView(source, R.id.tv_event_num_title, "field 'mTvEventCount'"), R.id.tv_event_num_title, "field 'mTvEventCount'");
    // The link view is not stored on the card. Only its click listener ties it to
    // onHouseEventClicked, and that listener collapses rapid repeated taps into one call.
    View view = finder.findRequiredView(source, R.id.tv_house_dynamic_all_infos, "method 'onHouseEventClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onHouseEventClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTvHouseDynamicInfos = null;
    target.mTvEventCount = null;
  }
}
