/*
 * Wires two click handlers onto a DefaultAgentDialog's view. For each one, it finds the required
 * view by id and attaches a debounced listener that calls the matching dialog method.
 */
package com.torneza.android.common.dialog;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class DefaultAgentDialog$$ViewBinder<T extends DefaultAgentDialog> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The text names the bound method for the error raised when no view with this id exists.
    view = finder.findRequiredView(source, 2131755706, "method 'onCallAgentClicked'");
    view.setOnClickListener(new DefaultAgentCallClickListener(this, target));
    view = finder.findRequiredView(source, 2131755705, "method 'onCloseClicked'");
    view.setOnClickListener(new DefaultAgentCloseClickListener(this, target));
  }

  /**
   * Nothing is released here, so the listeners stay on their views after unbinding.
   */
  @Override public void unbind(T target) {
  }
}
