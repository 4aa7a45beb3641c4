/*
 * Wires a RentHouseSortView to its inflated layout. bind stores the subscribe row in mLtSubscribe
 * and puts a click listener on the sort row that calls sortFilterOnClick. unbind clears only the
 * field reference. findRequiredView fails with the given description when an id is absent, so the
 * layout must contain both ids.
 */
package com.torneza.android.rentalhouse.view;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.torneza.android.R;

public class RentHouseSortView$$ViewBinder<T extends com.torneza.android.rentalhouse.view.RentHouseSortView> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lt_subscribe, "field 'mLtSubscribe'");
    // castView casts to the field's declared LinearLayout type and reports the same description if
    // the view has another type.
    target.mLtSubscribe = finder.castView(view, R.id.lt_subscribe, "field 'mLtSubscribe'");
    view = finder.findRequiredView(source, R.id.ll_time_all, "method 'sortFilterOnClick'");
    view.setOnClickListener(new RentHouseSortView$$ViewBinder$1(this, target));
  }

  @Override public void unbind(T target) {
    target.mLtSubscribe = null;
  }
}
