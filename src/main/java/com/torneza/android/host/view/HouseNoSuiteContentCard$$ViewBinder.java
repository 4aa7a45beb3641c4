/*
 * ButterKnife binder for a reason row: bind finds the title, subtitle and icon views by id and
 * assigns them; unbind nulls them.
 */
package com.torneza.android.host.view;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.torneza.android.R;

public class HouseNoSuiteContentCard$$ViewBinder<T extends HouseNoSuiteContentCard> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so the row layout must define all three ids.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.sub_title, "field 'mSubTitle'");
    target.mSubTitle = finder.castView(view, R.id.sub_title, "field 'mSubTitle'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIcon'");
    target.mIcon = finder.castView(view, R.id.iv_icon, "field 'mIcon'");
  }

  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mSubTitle = null;
    target.mIcon = null;
  }
}
