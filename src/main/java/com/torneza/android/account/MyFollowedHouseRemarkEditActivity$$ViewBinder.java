/*
 * Binds the remark-edit screen's views. It looks up three required views by id in the given source
 * and casts each into the matching field on the target. The remark field also gets a text watcher
 * that passes only the after-change event on to the target. unbind clears the same three fields,
 * so the target stops holding the views.
 */
package com.torneza.android.account;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class MyFollowedHouseRemarkEditActivity$$ViewBinder<T extends com.torneza.android.account.MyFollowedHouseRemarkEditActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755371, "field 'mEtRemarkContent' and method 'afterTextChanged'");
    target.mEtRemarkContent = finder.castView(view, 2131755371, "field 'mEtRemarkContent'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterTextChanged(s);
      }
    });
    view = finder.findRequiredView(source, 2131755373, "field 'mTvInputNum'");
    target.mTvInputNum = finder.castView(view, 2131755373, "field 'mTvInputNum'");
    view = finder.findRequiredView(source, 2131755209, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, 2131755209, "field 'mTitleBar'");
  }

  /**
   * Nulls exactly the fields that bind set and leaves the listener on the view.
   */
  @Override public void unbind(T target) {
    target.mEtRemarkContent = null;
    target.mTvInputNum = null;
    target.mTitleBar = null;
  }
}
