/*
 * Fills and clears the five view fields of PicSelectActivity: the grid, the two buttons, the send
 * count and the send bar. The activity constructor looks up each id under the window's decor view,
 * so it needs the content view in place. unbind sets every field back to null and can run only
 * once per instance.
 */
package com.cydetec.sh.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydetec.sh.android.R;

public class PicSelectActivity_ViewBinding implements Unbinder {
  private PicSelectActivity target;

  @UiThread
  public PicSelectActivity_ViewBinding(PicSelectActivity target) {
    // The decor view is the root of the window, so every id in the layout can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PicSelectActivity_ViewBinding(PicSelectActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException with the quoted field name if the id is missing or the view has
    // another class.
    target.mBtnPreview = Utils.findRequiredViewAsType(source, R.id.btn_preview, "field 'mBtnPreview'", TextView.class);
    target.mTvSendCount = Utils.findRequiredViewAsType(source, R.id.tv_send_count, "field 'mTvSendCount'", TextView.class);
    target.mBtnSend = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'mBtnSend'", TextView.class);
    target.mLlSend = Utils.findRequiredViewAsType(source, R.id.ll_send, "field 'mLlSend'", LinearLayout.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.grid_picture, "field 'mGridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PicSelectActivity target = this.target;
    // Calling unbind a second time throws here, because the target was set to null on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnPreview = null;
    target.mTvSendCount = null;
    target.mBtnSend = null;
    target.mLlSend = null;
    target.mGridView = null;
  }
}
