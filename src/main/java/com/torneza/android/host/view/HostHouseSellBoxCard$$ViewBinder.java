/*
 * Binds the sell box card's RecyclerView field to the rv_sell_box view and clears it on unbind; a
 * missing view makes findRequiredView throw.
 */
package com.torneza.android.host.view;

import android.view.View;

import com.torneza.android.R;

public class HostHouseSellBoxCard$$ViewBinder<T extends HostHouseSellBoxCard> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    target.mRvSellBox = finder.castView((View) finder.findRequiredView(source, R.id.rv_sell_box, "field 'mRvSellBox'"), R.id.rv_sell_box, "field 'mRvSellBox'");
  }

  @Override public void unbind(T target) {
    target.mRvSellBox = null;
  }
}
