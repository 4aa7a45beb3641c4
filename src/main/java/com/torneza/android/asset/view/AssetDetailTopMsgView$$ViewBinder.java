/*
 * Looks up the one required view for the target's mTv field by id, casts it to the field's type
 * and stores it; unbind clears that field again.
 */
package com.torneza.android.asset.view;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class AssetDetailTopMsgView$$ViewBinder<T extends AssetDetailTopMsgView> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131756849, "field 'mTv'");
    target.mTv = finder.castView(view, 2131756849, "field 'mTv'");
  }

  @Override public void unbind(T target) {
    target.mTv = null;
  }
}
