/*
 * Binds the three text views of one ranking row by ids tv1, tv2 and tv3 to the ViewHolder fields
 * area, price and tv3. Every lookup is required, and unbind clears all three.
 */
package com.torneza.android.schoolhouse.view.card;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.torneza.android.R;

public class SchoolRankCard$ViewHolder$$ViewBinder<T extends SchoolRankCard.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv1, "field 'area'");
    target.area = finder.castView(view, R.id.tv1, "field 'area'");
    view = finder.findRequiredView(source, R.id.tv2, "field 'price'");
    target.price = finder.castView(view, R.id.tv2, "field 'price'");
    view = finder.findRequiredView(source, R.id.tv3, "field 'tv3'");
    target.tv3 = finder.castView(view, R.id.tv3, "field 'tv3'");
  }

  @Override public void unbind(T target) {
    target.area = null;
    target.price = null;
    target.tv3 = null;
  }
}
