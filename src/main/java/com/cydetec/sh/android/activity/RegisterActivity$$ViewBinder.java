/*
 * Fills RegisterActivity's input fields, code-sending label, register button and the iv_one_step
 * view in bind, and nulls them all in unbind.
 */
package com.cydetec.sh.android.activity;

import android.view.View;

import com.cydetec.sh.android.R;

import butterknife.ButterKnife;

/**
 * Binds the annotated views and click handlers of RegisterActivity (ButterKnife.bind).
 */
public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_username, "field 'mUsername'");
        target.mUsername = finder.castView(view, R.id.et_username, "field 'mUsername'");
        view = finder.findRequiredView(source, R.id.tv_send_auth_code, "field 'mSendAuthCode'");
        target.mSendAuthCode = finder.castView(view, R.id.tv_send_auth_code, "field 'mSendAuthCode'");
        view = finder.findRequiredView(source, R.id.et_auth_code, "field 'etAuthCode'");
        target.etAuthCode = finder.castView(view, R.id.et_auth_code, "field 'etAuthCode'");
        view = finder.findRequiredView(source, R.id.et_password, "field 'mPassword'");
        target.mPassword = finder.castView(view, R.id.et_password, "field 'mPassword'");
        view = finder.findRequiredView(source, R.id.btn_register, "field 'btnRegister'");
        target.btnRegister = finder.castView(view, R.id.btn_register, "field 'btnRegister'");
        view = finder.findRequiredView(source, R.id.iv_one_step, "field 'iv_one_step'");
        target.iv_one_step = finder.castView(view, R.id.iv_one_step, "field 'iv_one_step'");
    }

    @Override
    public void unbind(T target) {
        target.mUsername = null;
        target.mSendAuthCode = null;
        target.etAuthCode = null;
        target.mPassword = null;
        target.btnRegister = null;
        target.iv_one_step = null;
    }
}
