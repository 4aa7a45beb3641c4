/*
 * Wires two click handlers of a UserInfoActivity onto views found in the given source, so taps
 * call the activity's onNickNameClicked and onAvatarClicked; unbind has nothing to release because
 * no view references are kept.
 */
package com.torneza.android.account;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

// Generated code from Butter Knife. Do not modify!
public class UserInfoActivity$$ViewBinder<T extends com.torneza.android.account.UserInfoActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted method if the layout lacks this view,
    // so both target views must exist in the bound layout.
    view = finder.findRequiredView(source, 2131755259, "method 'onNickNameClicked'");
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onNickNameClicked();
      }
    });
    view = finder.findRequiredView(source, 2131755257, "method 'onAvatarClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onAvatarClicked();
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
