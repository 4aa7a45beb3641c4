/*
 * ButterKnife binder for AuthLoginFragment: the constructor looks up five views in the given root
 * and stores them in the fragment's fields, and unbind sets them to null again. Each instance can
 * be unbound once only; a second unbind throws.
 */
package com.cydetec.sh.android.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydetec.sh.android.R;

public class AuthLoginFragment_ViewBinding implements Unbinder {
  private AuthLoginFragment target;

  @UiThread
  public AuthLoginFragment_ViewBinding(AuthLoginFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted string names the field in that error.
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.tvSendAuthCode = Utils.findRequiredViewAsType(source, R.id.tv_send_auth_code, "field 'tvSendAuthCode'", TextView.class);
    target.etAuthCode = Utils.findRequiredViewAsType(source, R.id.et_auth_code, "field 'etAuthCode'", EditText.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
    target.tvForgetPassword = Utils.findRequiredViewAsType(source, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthLoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind fails with the exception above
    // instead of clearing the fragment twice.
    this.target = null;

    target.etUsername = null;
    target.tvSendAuthCode = null;
    target.etAuthCode = null;
    target.btnLogin = null;
    target.tvForgetPassword = null;
  }
}
