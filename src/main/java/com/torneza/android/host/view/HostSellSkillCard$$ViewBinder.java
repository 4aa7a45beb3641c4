/*
 * Binds the skill card's title, description, layout and "more" views to its fields by id, and
 * fails if any id is absent under the source. Unbind nulls the same four fields so the card no
 * longer holds its views.
 */
package com.torneza.android.host.view;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.torneza.android.R;

public class HostSellSkillCard$$ViewBinder<T extends HostSellSkillCard> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'mTvDesc'");
    target.mTvDesc = finder.castView(view, R.id.tv_desc, "field 'mTvDesc'");
    view = finder.findRequiredView(source, R.id.layout, "field 'mLayout'");
    target.mLayout = finder.castView(view, R.id.layout, "field 'mLayout'");
    view = finder.findRequiredView(source, R.id.more, "field 'mMore'");
    target.mMore = finder.castView(view, R.id.more, "field 'mMore'");
  }

  /**
   * The views themselves are left untouched here; only the card's references to them are dropped.
   */
  @Override
  public void unbind(T target) {
    target.mTvTitle = null;
    target.mTvDesc = null;
    target.mLayout = null;
    target.mMore = null;
  }
}
