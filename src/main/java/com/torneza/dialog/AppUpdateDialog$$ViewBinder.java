/*
 * Connects AppUpdateDialog to its layout. bind finds the close icon, the update button and the
 * content text by id in the source and assigns them to the dialog's fields. It attaches debouncing
 * click listeners to the first two, which call onCloseBtnClick and onUpdateBtnClick. unbind sets
 * all three fields back to null.
 */
package com.torneza.dialog;

import com.torneza.android.R;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class AppUpdateDialog$$ViewBinder<T extends com.torneza.dialog.AppUpdateDialog> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_close_dialog, "field 'mCloseBtn' and method 'onCloseBtnClick'");
    target.mCloseBtn = finder.castView(view, R.id.iv_close_dialog, "field 'mCloseBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseBtnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_update_btn, "field 'mUpdateBtn' and method 'onUpdateBtnClick'");
    target.mUpdateBtn = finder.castView(view, R.id.tv_update_btn, "field 'mUpdateBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpdateBtnClick();
      }
    });
    // The content view only displays text, so it gets no listener.
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mContentTv'");
    target.mContentTv = finder.castView(view, R.id.tv_content, "field 'mContentTv'");
  }

  @Override public void unbind(T target) {
    target.mCloseBtn = null;
    target.mUpdateBtn = null;
    target.mContentTv = null;
  }
}
