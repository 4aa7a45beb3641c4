/*
 * Binds SecondHouseListHeaderView's view fields and click handlers to an inflated layout through
 * ButterKnife. bind looks up each view by its id, casts it into the matching field of the target
 * and, for four of the views, attaches a listener that forwards taps to a no-argument method on
 * the target. unbind sets the eight view fields back to null.
 */
package com.torneza.android.secondhouse.view;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class SecondHouseListHeaderView$$ViewBinder<T extends SecondHouseListHeaderView> implements ViewBinder<T> {
  /**
   * findRequiredView throws if the source has no view with the given id, and the quoted
   * description names the field or method in that error, so the layout must contain every id used
   * here.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755197, "field 'mAladingTitle'");
    target.mAladingTitle = finder.castView(view, 2131755197, "field 'mAladingTitle'");
    view = finder.findRequiredView(source, 2131755701, "field 'mAladingDesc'");
    target.mAladingDesc = finder.castView(view, 2131755701, "field 'mAladingDesc'");
    view = finder.findRequiredView(source, 2131755207, "field 'mAgentName'");
    target.mAgentName = finder.castView(view, 2131755207, "field 'mAgentName'");
    view = finder.findRequiredView(source, 2131755697, "field 'mAgentDesc'");
    target.mAgentDesc = finder.castView(view, 2131755697, "field 'mAgentDesc'");
    // This one view is both stored in a field and given a click handler, so it is looked up once
    // and the same reference is used for both.
    view = finder.findRequiredView(source, 2131757386, "field 'mAladingLyt' and method 'onClickAladingCard'");
    target.mAladingLyt = finder.castView(view, 2131757386, "field 'mAladingLyt'");
    // DebouncingOnClickListener drops taps that arrive before it re-enables clicks, so a quick
    // double tap on the card fires onClickAladingCard only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClickAladingCard();
      }
    });
    view = finder.findRequiredView(source, 2131755250, "field 'mAgentLyt'");
    target.mAgentLyt = finder.castView(view, 2131755250, "field 'mAgentLyt'");
    view = finder.findRequiredView(source, 2131755206, "field 'mAgentIcon' and method 'onClickAgentIcon'");
    target.mAgentIcon = finder.castView(view, 2131755206, "field 'mAgentIcon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClickAgentIcon();
      }
    });
    view = finder.findRequiredView(source, 2131757326, "field 'mTagsLyt'");
    target.mTagsLyt = finder.castView(view, 2131757326, "field 'mTagsLyt'");
    // This view is only wired to a handler and stored in no field, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, 2131755711, "method 'onClickAgentCall'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClickAgentCall();
      }
    });
    view = finder.findRequiredView(source, 2131755710, "method 'onClickAgentChat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClickAgentChat();
      }
    });
  }

  /**
   * Only the fields are cleared. After this, any target code that reads these fields hits null
   * until bind runs again.
   */
  @Override public void unbind(T target) {
    target.mAladingTitle = null;
    target.mAladingDesc = null;
    target.mAgentName = null;
    target.mAgentDesc = null;
    target.mAladingLyt = null;
    target.mAgentLyt = null;
    target.mAgentIcon = null;
    target.mTagsLyt = null;
  }
}
