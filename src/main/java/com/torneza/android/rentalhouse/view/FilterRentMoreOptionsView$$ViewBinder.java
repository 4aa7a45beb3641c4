/*
 * Binds a FilterRentMoreOptionsView to its layout through ButterKnife. It stores the grid in
 * mMoreGridView, forwards grid item clicks to gridViewOnItemClick, and wires the clear and confirm
 * buttons to btnClearOnClick and btnSureOnClick. unbind nulls the grid field.
 */
package com.torneza.android.rentalhouse.view;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class FilterRentMoreOptionsView$$ViewBinder<T extends com.torneza.android.rentalhouse.view.FilterRentMoreOptionsView> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // A missing view makes the lookup fail rather than leave the field null.
    view = finder.findRequiredView(source, 2131756301, "field 'mMoreGridView' and method 'gridViewOnItemClick'");
    target.mMoreGridView = finder.castView(view, 2131756301, "field 'mMoreGridView'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // All four click arguments are forwarded, since the handler needs the row view to reach
        // its checkbox.
        target.gridViewOnItemClick(p0, p1, p2, p3);
      }
    });
    view = finder.findRequiredView(source, 2131756300, "method 'btnClearOnClick'");
    // Debouncing ignores repeat taps until the listener re-enables itself, so one tap clears once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClearOnClick();
      }
    });
    view = finder.findRequiredView(source, 2131756299, "method 'btnSureOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSureOnClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the grid field is cleared; the listeners stay attached to their views.
    target.mMoreGridView = null;
  }
}
