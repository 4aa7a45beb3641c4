/*
 * Connects the four views of a sold-or-cancelled house card to its fields, and sends taps on the
 * card's button to its click handler. bind looks up each view by id in the source, casts it to the
 * field's type and stores it on the target. unbind sets the same four fields back to null.
 */
package com.torneza.android.host.view;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.torneza.android.R;

public class HostHouseSoldOrCancelCard$$ViewBinder<T extends HostHouseSoldOrCancelCard> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // ButterKnife's findRequiredView throws if the id is absent, and the quoted description names
    // the field in that error, so a layout without any one of these four views fails here rather
    // than later with a null field.
    view = finder.findRequiredView(source, R.id.iv_host_house_sold_or_cancel, "field 'mIvHostHouseSoldOrCancel'");
    target.mIvHostHouseSoldOrCancel = finder.castView(view, R.id.iv_host_house_sold_or_cancel, "field 'mIvHostHouseSoldOrCancel'");
    view = finder.findRequiredView(source, R.id.tv_host_house_sold_or_cancel_title, "field 'mTvHostHouseSoldOrCancelTitle'");
    target.mTvHostHouseSoldOrCancelTitle = finder.castView(view, R.id.tv_host_house_sold_or_cancel_title, "field 'mTvHostHouseSoldOrCancelTitle'");
    view = finder.findRequiredView(source, R.id.tv_host_house_sold_or_cancel_subtitle, "field 'mTvHostHouseSoldOrCancelSubtitle'");
    target.mTvHostHouseSoldOrCancelSubtitle = finder.castView(view, R.id.tv_host_house_sold_or_cancel_subtitle, "field 'mTvHostHouseSoldOrCancelSubtitle'");
    view = finder.findRequiredView(source, R.id.btn_host_house_sold_or_cancel, "field 'mBtnHostHouseSoldOrCancel' and method 'watchProgressOrDeleteHouse'");
    target.mBtnHostHouseSoldOrCancel = finder.castView(view, R.id.btn_host_house_sold_or_cancel, "field 'mBtnHostHouseSoldOrCancel'");
    // The listener goes on the found view itself, so unbind, which only clears fields, leaves it
    // attached. DebouncingOnClickListener lets ButterKnife drop rapid repeat taps, so a double tap
    // does not open two delete dialogs.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.watchProgressOrDeleteHouse();
        }
      });
  }

  @Override public void unbind(T target) {
    target.mIvHostHouseSoldOrCancel = null;
    target.mTvHostHouseSoldOrCancelTitle = null;
    target.mTvHostHouseSoldOrCancelSubtitle = null;
    target.mBtnHostHouseSoldOrCancel = null;
  }
}
