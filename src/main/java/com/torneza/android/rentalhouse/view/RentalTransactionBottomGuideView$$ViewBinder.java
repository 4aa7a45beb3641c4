/*
 * Binds the transaction bottom guide card's share and contact-agent views for ButterKnife. bind
 * finds each required view by id in the source and casts it onto the target, and unbind nulls both
 * fields.
 */
package com.torneza.android.rentalhouse.view;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.torneza.android.R;

public class RentalTransactionBottomGuideView$$ViewBinder<T extends RentalTransactionBottomGuideView> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_share, "field 'mTvShare'");
    target.mTvShare = finder.castView(view, R.id.tv_share, "field 'mTvShare'");
    view = finder.findRequiredView(source, R.id.btn_contact_agent, "field 'mBtnContactAgent'");
    target.mBtnContactAgent = finder.castView(view, R.id.btn_contact_agent, "field 'mBtnContactAgent'");
  }

  @Override public void unbind(T target) {
    target.mTvShare = null;
    target.mBtnContactAgent = null;
  }
}
