/*
 * Binds SecondHouseSortView to its layout through ButterKnife. bind stores the subscribe view in
 * mLtSubscribe and sends debounced taps on it to subcribeOnClick. It also sends taps on a second
 * view, kept in no field, to sortFilterOnClick. unbind clears only mLtSubscribe.
 */
package com.torneza.android.secondhouse.view;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class SecondHouseSortView$$ViewBinder<T extends SecondHouseSortView> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if either id is missing, so the sort layout must contain both views.
    view = finder.findRequiredView(source, 2131757399, "field 'mLtSubscribe' and method 'subcribeOnClick'");
    target.mLtSubscribe = finder.castView(view, 2131757399, "field 'mLtSubscribe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.subcribeOnClick();
      }
    });
    view = finder.findRequiredView(source, 2131755567, "method 'sortFilterOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.sortFilterOnClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mLtSubscribe = null;
  }
}
