/*
 * Connects the debug options screen's views to a DebugOptionActivity. bind looks up one status
 * text view and stores it in mEvalV2Status, then attaches click listeners to eight more views,
 * each forwarding to one activity method. These match the @Bind and @OnClick annotations on the
 * activity. unbind clears only the stored field; the listeners stay attached to their views. Each
 * lookup passes a description string, which ButterKnife uses in the exception it throws when a
 * required view is absent.
 */
package com.torneza.android.common.debugging.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class DebugOptionActivity$$ViewBinder<T extends com.torneza.android.common.debugging.activity.DebugOptionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same id and description are passed to castView, so a failed cast can name the field it
    // was meant for.
    view = finder.findRequiredView(source, 2131755360, "field 'mEvalV2Status'");
    target.mEvalV2Status = finder.castView(view, 2131755360, "field 'mEvalV2Status'");
    view = finder.findRequiredView(source, 2131755358, "method 'openH5Demo'");
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap calls the target
    // method once rather than opening two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openH5Demo();
      }
    });
    view = finder.findRequiredView(source, 2131755353, "method 'switchVC'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchVC();
      }
    });
    view = finder.findRequiredView(source, 2131755359, "method 'switchEvalV2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchEvalV2();
      }
    });
    view = finder.findRequiredView(source, 2131755357, "method 'switchUrlSure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchUrlSure();
      }
    });
    view = finder.findRequiredView(source, 2131755362, "method 'switchImFromNet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchImFromNet();
      }
    });
    view = finder.findRequiredView(source, 2131755363, "method 'switchImCydetecSdk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchImCydetecSdk();
      }
    });
    view = finder.findRequiredView(source, 2131755364, "method 'switchImLinkCloud'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchImLinkCloud();
      }
    });
    view = finder.findRequiredView(source, 2131755365, "method 'closeDebug'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeDebug();
      }
    });
  }

  /**
   * bind stores only mEvalV2Status on the target, so that is the only reference cleared here.
   */
  @Override
  public void unbind(T target) {
    target.mEvalV2Status = null;
  }
}
