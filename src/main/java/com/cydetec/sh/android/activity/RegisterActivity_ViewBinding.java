/*
 * Fills RegisterActivity's six view fields by looking each id up under a root view, and unbind
 * clears them again. A second unbind throws, because the first one drops the target reference.
 */
package com.cydetec.sh.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydetec.sh.android.R;

public class RegisterActivity_ViewBinding implements Unbinder {
    private RegisterActivity target;

    @UiThread
    public RegisterActivity_ViewBinding(RegisterActivity target) {
        // With no root given, lookups start from the activity window's decor view, which holds the
        // whole content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
        this.target = target;
        // <editor-fold desc="fields">
        target.mUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'mUsername'", EditText.class);
        target.mSendAuthCode = Utils.findRequiredViewAsType(source, R.id.tv_send_auth_code, "field 'mSendAuthCode'", TextView.class);
        target.etAuthCode = Utils.findRequiredViewAsType(source, R.id.et_auth_code, "field 'etAuthCode'", EditText.class);
        target.mPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mPassword'", EditText.class);
        target.btnRegister = Utils.findRequiredViewAsType(source, R.id.btn_register, "field 'btnRegister'", Button.class);
        target.iv_one_step = Utils.findRequiredViewAsType(source, R.id.iv_one_step, "field 'iv_one_step'", ImageView.class);
        // </editor-fold>
    }

    @Override
    @CallSuper
    public void unbind() {
        RegisterActivity target = this.target;
        // target is nulled after the check, so calling unbind twice throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // <editor-fold desc="fields">
        target.mUsername = null;
        target.mSendAuthCode = null;
        target.etAuthCode = null;
        target.mPassword = null;
        target.btnRegister = null;
        target.iv_one_step = null;
        // </editor-fold>
    }
}
