/*
 * Binds CaptureActivity's six view fields by id and clears them again. The one-argument
 * constructor searches the activity's decor view, and unbind nulls every field and may run only
 * once.
 */
package com.cydetec.sh.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydetec.sh.android.R;

public class CaptureActivity_ViewBinding implements Unbinder {
  private CaptureActivity target;

  @UiThread
  public CaptureActivity_ViewBinding(CaptureActivity target) {
    // Delegates with the whole window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CaptureActivity_ViewBinding(CaptureActivity target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type; the quoted field name is used in
    // the error when it doesn't.
    target.mCapturePreview = Utils.findRequiredViewAsType(source, R.id.capture_preview, "field 'mCapturePreview'", FrameLayout.class);
    target.mCaptureScanLine = Utils.findRequiredViewAsType(source, R.id.capture_scan_line, "field 'mCaptureScanLine'", ImageView.class);
    target.mCropLayout = Utils.findRequiredViewAsType(source, R.id.capture_crop_layout, "field 'mCropLayout'", RelativeLayout.class);
    target.mCaptureContainer = Utils.findRequiredViewAsType(source, R.id.capture_containter, "field 'mCaptureContainer'", RelativeLayout.class);
    target.mTvUrl = Utils.findRequiredViewAsType(source, R.id.ttt, "field 'mTvUrl'", TextView.class);
    target.mBtnRescan = Utils.findRequiredViewAsType(source, R.id.rescan, "field 'mBtnRescan'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaptureActivity target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.mCapturePreview = null;
    target.mCaptureScanLine = null;
    target.mCropLayout = null;
    target.mCaptureContainer = null;
    target.mTvUrl = null;
    target.mBtnRescan = null;
  }
}
