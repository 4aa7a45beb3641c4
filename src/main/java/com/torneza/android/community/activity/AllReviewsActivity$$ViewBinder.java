/*
 * Binds an AllReviewsActivity's views from the given source. bind looks up three required views by
 * resource id and casts them into the target's fields. It also attaches a debounced click listener
 * to the write-comment button that calls postComment. unbind clears those three fields.
 */
package com.torneza.android.community.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.torneza.android.R;

// Generated code from Butter Knife. Do not modify!
public class AllReviewsActivity$$ViewBinder<T extends AllReviewsActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the view is absent, so a missing
    // layout id surfaces at bind time.
    view = finder.findRequiredView(source, 2131755209, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, 2131755209, "field 'mTitleBar'");
    view = finder.findRequiredView(source, 2131755029, "field 'mListView'");
    target.mListView = finder.castView(view, 2131755029, "field 'mListView'");
    view = finder.findRequiredView(source, 2131755370, "field 'mLlNoData'");
    target.mLlNoData = finder.castView(view, 2131755370, "field 'mLlNoData'");
    view = finder.findRequiredView(source, R.id.btn_write_comment, "method 'postComment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.postComment();
      }
    });
  }

  /**
   * Only the three fields are nulled; the click listener set in bind stays on the button.
   */
  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mListView = null;
    target.mLlNoData = null;
  }
}
