/*
 * Binds a FilterRentHousePriceOptionsView to its layout through ButterKnife. bind looks up the
 * price list, the two price inputs and the confirm button in source, stores the views in the
 * target's fields, and routes list item clicks and button clicks to the target's handlers. unbind
 * nulls the three view fields again.
 */
package com.torneza.android.rentalhouse.view;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class FilterRentHousePriceOptionsView$$ViewBinder<T extends com.torneza.android.rentalhouse.view.FilterRentHousePriceOptionsView> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView requires each view to exist in source, so the lookup fails instead of
    // leaving the field null when the layout lacks the id.
    view = finder.findRequiredView(source, 2131755986, "field 'mPriceListView' and method 'priceListOnItemClick'");
    target.mPriceListView = finder.castView(view, 2131755986, "field 'mPriceListView'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the clicked position is forwarded; the adapter view, the row view and the row id
        // are dropped.
        target.priceListOnItemClick(p2);
      }
    });
    view = finder.findRequiredView(source, 2131755988, "field 'mMinPriceEditText'");
    target.mMinPriceEditText = finder.castView(view, 2131755988, "field 'mMinPriceEditText'");
    view = finder.findRequiredView(source, 2131755989, "field 'mMaxPriceEditText'");
    target.mMaxPriceEditText = finder.castView(view, 2131755989, "field 'mMaxPriceEditText'");
    view = finder.findRequiredView(source, 2131757398, "method 'btnSureOnClick'");
    // ButterKnife's debouncing listener ignores further clicks until it re-enables itself after
    // the current one, so a quick double tap runs btnSureOnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSureOnClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the stored view fields are cleared here; the listeners set in bind stay on the views.
    target.mPriceListView = null;
    target.mMinPriceEditText = null;
    target.mMaxPriceEditText = null;
  }
}
