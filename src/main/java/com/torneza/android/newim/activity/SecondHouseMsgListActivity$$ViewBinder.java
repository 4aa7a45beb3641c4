/*
 * Binds and releases the title bar field of the second-hand house notice screen. bind looks up the
 * required view under one resource id and casts it into mTitleBar, and unbind clears the field to
 * null.
 */
package com.torneza.android.newim.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.torneza.middlewarelibrary.view.MyTitleBar;

public class SecondHouseMsgListActivity$$ViewBinder<T extends SecondHouseMsgListActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755209, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, 2131755209, "field 'mTitleBar'");
  }

  @Override
  public void unbind(T target) {
    target.mTitleBar = null;
  }
}
