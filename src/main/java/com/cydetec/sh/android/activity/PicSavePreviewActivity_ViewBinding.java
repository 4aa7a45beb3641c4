/*
 * Fills and clears the four view fields of PicSavePreviewActivity: the pager, the two counter
 * texts and the save button. The activity constructor searches the window's decor view, so the
 * content view must already be set. Each instance binds one target, and unbind works once.
 */
package com.cydetec.sh.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydetec.sh.android.R;

public class PicSavePreviewActivity_ViewBinding implements Unbinder {
  private PicSavePreviewActivity target;

  @UiThread
  public PicSavePreviewActivity_ViewBinding(PicSavePreviewActivity target) {
    // Uses the decor view as root so every id in the window is reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PicSavePreviewActivity_ViewBinding(PicSavePreviewActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if the id is absent or not of the requested
    // class.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.imageBrowser, "field 'mViewPager'", ViewPager.class);
    target.mTvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'mTvIndex'", TextView.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
    target.mBtnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'mBtnSave'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PicSavePreviewActivity target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTvIndex = null;
    target.mTvNumber = null;
    target.mBtnSave = null;
  }
}
