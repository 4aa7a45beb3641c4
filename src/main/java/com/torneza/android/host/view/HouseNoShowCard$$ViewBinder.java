/*
 * ButterKnife view binder for HouseNoShowCard. bind looks up five views by id in the inflated
 * source and stores them in the card's fields; unbind clears those same fields. HouseNoShowCard's
 * fillContent reads these fields, so binding has to happen before it runs.
 */
package com.torneza.android.host.view;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.torneza.android.R;

public class HouseNoShowCard$$ViewBinder<T extends HouseNoShowCard> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent, so the layout must
    // contain every one of these ids.
    view = finder.findRequiredView(source, R.id.tv_head_title, "field 'mTvHeadTitle'");
    target.mTvHeadTitle = finder.castView(view, R.id.tv_head_title, "field 'mTvHeadTitle'");
    view = finder.findRequiredView(source, R.id.tv_sub_title, "field 'mTvSubTitle'");
    target.mTvSubTitle = finder.castView(view, R.id.tv_sub_title, "field 'mTvSubTitle'");
    view = finder.findRequiredView(source, R.id.tv_hint, "field 'mTvHint'");
    target.mTvHint = finder.castView(view, R.id.tv_hint, "field 'mTvHint'");
    view = finder.findRequiredView(source, R.id.tv_button, "field 'mTvButton'");
    target.mTvButton = finder.castView(view, R.id.tv_button, "field 'mTvButton'");
    view = finder.findRequiredView(source, R.id.ll_no_show_reason, "field 'mLlNoShowReason'");
    target.mLlNoShowReason = finder.castView(view, R.id.ll_no_show_reason, "field 'mLlNoShowReason'");
  }

  /**
   * Sets each field back to null so the card no longer holds its views.
   */
  @Override public void unbind(T target) {
    target.mTvHeadTitle = null;
    target.mTvSubTitle = null;
    target.mTvHint = null;
    target.mTvButton = null;
    target.mLlNoShowReason = null;
  }
}
