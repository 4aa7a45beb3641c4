/*
 * Connects BottomButtonDialog to its layout. bind finds the cancel, negative and positive buttons
 * by id in the source, casts each to the dialog's field type and attaches a debouncing click
 * listener that calls the matching onCancelClicked, onNegativeClicked or onPositiveClicked. unbind
 * clears the three fields. A missing view id makes findRequiredView fail with the description
 * string passed in.
 */
package com.torneza.dialog;

import com.torneza.android.R;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class BottomButtonDialog$$ViewBinder<T extends com.torneza.dialog.BottomButtonDialog> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel' and method 'onCancelClicked'");
    target.mBtnCancel = finder.castView(view, R.id.btn_cancel, "field 'mBtnCancel'");
    // The debouncing listener drops clicks that arrive in quick succession, so one tap does not
    // run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_negative, "field 'mBtnNegative' and method 'onNegativeClicked'");
    target.mBtnNegative = finder.castView(view, R.id.btn_negative, "field 'mBtnNegative'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNegativeClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_positive, "field 'mBtnPositive' and method 'onPositiveClicked'");
    target.mBtnPositive = finder.castView(view, R.id.btn_positive, "field 'mBtnPositive'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPositiveClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mBtnCancel = null;
    target.mBtnNegative = null;
    target.mBtnPositive = null;
  }
}
