/*
 * Fills the seven view fields of PicPreviewActivity by looking up each id in a root view, and
 * clears them again in unbind. The activity-only constructor uses the window's decor view as that
 * root, so it can run only once the content view is set. An instance binds one target; after
 * unbind it holds none, and a second unbind throws.
 */
package com.cydetec.sh.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydetec.sh.android.R;

public class PicPreviewActivity_ViewBinding implements Unbinder {
  private PicPreviewActivity target;

  @UiThread
  public PicPreviewActivity_ViewBinding(PicPreviewActivity target) {
    // The decor view contains the whole layout, so every id below is searched across the full
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PicPreviewActivity_ViewBinding(PicPreviewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is missing or the view is not
    // of the given class, and the quoted field name goes into that message.
    target.mMyViewPager = Utils.findRequiredViewAsType(source, R.id.imageBrowser, "field 'mMyViewPager'", ViewPager.class);
    target.mBtnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", ImageView.class);
    target.mBtnSelect = Utils.findRequiredViewAsType(source, R.id.btn_select, "field 'mBtnSelect'", ImageView.class);
    target.mTvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'mTvIndex'", TextView.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
    target.mTvSendCount = Utils.findRequiredViewAsType(source, R.id.tv_send_count, "field 'mTvSendCount'", TextView.class);
    target.mBtnSend = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'mBtnSend'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PicPreviewActivity target = this.target;
    // Clearing the reference first makes unbind a one-time call: the second call finds null and
    // throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMyViewPager = null;
    target.mBtnBack = null;
    target.mBtnSelect = null;
    target.mTvIndex = null;
    target.mTvNumber = null;
    target.mTvSendCount = null;
    target.mBtnSend = null;
  }
}
