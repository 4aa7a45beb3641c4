/*
 * Binds and releases the two LinearLayout fields of HostHaveOrderHousesNewFragment for
 * ButterKnife. bind looks up each required view by id in the source and casts it into the target's
 * field, failing with the quoted field name if the view is absent. unbind sets both fields back to
 * null.
 */
package com.torneza.android.host.fragment;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.torneza.android.R;

public class HostHaveOrderHousesNewFragment$$ViewBinder<T extends com.torneza.android.host.fragment.HostHaveOrderHousesNewFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    target.mLlMainContainer = finder.castView(finder.findRequiredView(source, R.id.ll_main_container, "field 'mLlMainContainer'"), R.id.ll_main_container, "field 'mLlMainContainer'");
    target.mLlBottomContact = finder.castView(finder.findRequiredView(source, R.id.ll_bottom_contact, "field 'mLlBottomContact'"), R.id.ll_bottom_contact, "field 'mLlBottomContact'");
  }

  @Override public void unbind(T target) {
    target.mLlMainContainer = null;
    target.mLlBottomContact = null;
  }
}
