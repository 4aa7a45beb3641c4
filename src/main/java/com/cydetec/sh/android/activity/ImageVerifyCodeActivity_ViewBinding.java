/*
 * Connects the four @Bind fields of ImageVerifyCodeActivity to views from the layout and clears
 * them again. The constructor resolves each id in the given view, which is the window's decor view
 * by default, using findRequiredViewAsType, which fails when a view is missing or has another
 * type. unbind nulls the fields and the saved target, so a second call throws
 * IllegalStateException.
 */
package com.cydetec.sh.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlaria.mj.llimageview.view.LLImageView;
import com.cydetec.sh.android.R;

public class ImageVerifyCodeActivity_ViewBinding implements Unbinder {
  private ImageVerifyCodeActivity target;

  @UiThread
  public ImageVerifyCodeActivity_ViewBinding(ImageVerifyCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageVerifyCodeActivity_ViewBinding(ImageVerifyCodeActivity target, View source) {
    this.target = target;

    target.ivIdentify = Utils.findRequiredViewAsType(source, R.id.iv_identify_bg, "field 'ivIdentify'", LLImageView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", ImageView.class);
    target.btnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btnSure'", ImageView.class);
    target.etIdentify = Utils.findRequiredViewAsType(source, R.id.et_identifying_code, "field 'etIdentify'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageVerifyCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are released, which marks this binding as used.
    this.target = null;

    target.ivIdentify = null;
    target.btnCancel = null;
    target.btnSure = null;
    target.etIdentify = null;
  }
}
