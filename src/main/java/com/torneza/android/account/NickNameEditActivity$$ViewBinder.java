/*
 * Wires the nickname screen to its views. bind looks up each required view in source by numeric
 * id, stores the text field in the target and attaches one listener per button, and each listener
 * calls back into the target. The finder throws if a required view is missing.
 */
package com.torneza.android.account;

import android.view.View;

import butterknife.ButterKnife;

public class NickNameEditActivity$$ViewBinder<T extends NickNameEditActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755588, "field 'mNickEdit'");
    target.mNickEdit = finder.castView(view, 2131755588, "field 'mNickEdit'");
    view = finder.findRequiredView(source, 2131755587, "method 'onSaveClicked'");
    view.setOnClickListener(new NickNameEditActivity$$ViewBinder$1(this, target));
    view = finder.findRequiredView(source, 2131755586, "method 'onCancelClicked'");
    view.setOnClickListener(new NickNameEditActivity$$ViewBinder$2(this, target));
    view = finder.findRequiredView(source, 2131755430, "method 'onClearClicked'");
    view.setOnClickListener(new NickNameEditActivity$$ViewBinder$3(this, target));
  }

  @Override public void unbind(T target) {
    // Only the field is cleared here, so the click listeners stay attached and keep their
    // reference to the target.
    target.mNickEdit = null;
  }
}
