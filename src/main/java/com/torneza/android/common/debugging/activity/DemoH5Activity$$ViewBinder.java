/*
 * Connects a DemoH5Activity to its layout. bind looks up an input field, a list and a clear view
 * and stores them in the activity's fields. It also sends list item taps, clear clicks and jump
 * clicks to the activity's methods, and unbind clears the stored fields.
 */
package com.torneza.android.common.debugging.activity;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.torneza.android.R;

public class DemoH5Activity$$ViewBinder<T extends DemoH5Activity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, and the description string names
    // the field in its message.
    view = finder.findRequiredView(source, R.id.et_act_demo_h5_input_ip, "field 'mEtInputIp'");
    target.mEtInputIp = finder.castView(view, R.id.et_act_demo_h5_input_ip, "field 'mEtInputIp'");
    view = finder.findRequiredView(source, R.id.list_act_ip, "field 'mListIp' and method 'itemClicked'");
    target.mListIp = finder.castView(view, R.id.list_act_ip, "field 'mListIp'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          // Only the tapped position is passed on; the views and the row id are dropped.
          target.itemClicked(p2);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_act_demo_h5_clear, "field 'mTvClear' and method 'clear'");
    target.mTvClear = finder.castView(view, R.id.tv_act_demo_h5_clear, "field 'mTvClear'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clear();
        }
      });
    // The jump button is bound for its click only and stored in no field, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.btn_act_demo_h5_jump, "method 'jump'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.jump();
        }
      });
  }

  /**
   * The listeners set in bind stay on the views; only the field references are set to null.
   */
  @Override public void unbind(T target) {
    target.mEtInputIp = null;
    target.mListIp = null;
    target.mTvClear = null;
  }
}
