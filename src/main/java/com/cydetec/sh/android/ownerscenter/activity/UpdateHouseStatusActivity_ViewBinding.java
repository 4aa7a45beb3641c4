/*
 * Binds and clears UpdateHouseStatusActivity's mTvBack field for ButterKnife. The one-argument
 * constructor searches the window's decor view, while the two-argument form takes any source view.
 * unbind nulls the field and may run only once per binding.
 */
package com.cydetec.sh.android.ownerscenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydetec.sh.android.R;

public class UpdateHouseStatusActivity_ViewBinding implements Unbinder {
  private UpdateHouseStatusActivity target;

  @UiThread
  public UpdateHouseStatusActivity_ViewBinding(UpdateHouseStatusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateHouseStatusActivity_ViewBinding(UpdateHouseStatusActivity target, View source) {
    this.target = target;

    // Looks up tv_back under source as a TextView. The quoted field description is passed along
    // for the library's error reporting.
    target.mTvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'mTvBack'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateHouseStatusActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBack = null;
  }
}
