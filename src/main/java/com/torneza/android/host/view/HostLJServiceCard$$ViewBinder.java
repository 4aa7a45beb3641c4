/*
 * Binds the two RecyclerViews of the service card to its fields by id, and clears both fields in
 * unbind.
 */
package com.torneza.android.host.view;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.torneza.android.R;

public class HostLJServiceCard$$ViewBinder<T extends HostLJServiceCard> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the layout, naming the field in its
    // message.
    view = finder.findRequiredView(source, R.id.rv_lj_service_img, "field 'mRvImg'");
    target.mRvImg = finder.castView(view, R.id.rv_lj_service_img, "field 'mRvImg'");
    view = finder.findRequiredView(source, R.id.rv_lj_service_txt, "field 'mRvTxt'");
    target.mRvTxt = finder.castView(view, R.id.rv_lj_service_txt, "field 'mRvTxt'");
  }

  @Override public void unbind(T target) {
    target.mRvImg = null;
    target.mRvTxt = null;
  }
}
