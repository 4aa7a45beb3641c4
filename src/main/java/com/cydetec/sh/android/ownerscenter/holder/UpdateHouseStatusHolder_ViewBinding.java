/*
 * Connects the four view fields of UpdateHouseStatusHolder to views inside a source view, and
 * nulls them again on unbind(). The constructor resolves each id and casts the view to the field's
 * type. The holder reference is cleared first, so unbind() can only succeed once.
 */
package com.cydetec.sh.android.ownerscenter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydetec.sh.android.R;

public class UpdateHouseStatusHolder_ViewBinding implements Unbinder {
  private UpdateHouseStatusHolder target;

  @UiThread
  public UpdateHouseStatusHolder_ViewBinding(UpdateHouseStatusHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or has another type, and the error names the quoted
    // field.
    target.mTvMessage1 = Utils.findRequiredViewAsType(source, R.id.tv_message1, "field 'mTvMessage1'", TextView.class);
    target.mTvMessage2 = Utils.findRequiredViewAsType(source, R.id.tv_message2, "field 'mTvMessage2'", TextView.class);
    target.mPbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'mPbLoading'", ProgressBar.class);
    target.mLlUpdateHouse = Utils.findRequiredViewAsType(source, R.id.ll_update_house, "field 'mLlUpdateHouse'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateHouseStatusHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMessage1 = null;
    target.mTvMessage2 = null;
    target.mPbLoading = null;
    target.mLlUpdateHouse = null;
  }
}
