/*
 * Binds six view fields of a ForgetPasswordActivity and adds click handling to the submit button
 * and to the send-auth-code text. Both clicks go to the target's single onClick. unbind clears the
 * fields.
 */
package com.cydetec.sh.android.activity;

import android.view.View;

import com.cydetec.sh.android.R;

import butterknife.ButterKnife;

/**
 * Binds the annotated views and click handlers of ForgetPasswordActivity (ButterKnife.bind).
 */
public class ForgetPasswordActivity$$ViewBinder<T extends ForgetPasswordActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each field is looked up, which fails on a missing id, then cast, which fails on a wrong
        // type; the quoted string names the field in the error.
        view = finder.findRequiredView(source, R.id.et_username, "field 'etUsername'");
        target.etUsername = finder.castView(view, R.id.et_username, "field 'etUsername'");
        view = finder.findRequiredView(source, R.id.tv_send_auth_code, "field 'tvSendAuthCode'");
        target.tvSendAuthCode = finder.castView(view, R.id.tv_send_auth_code, "field 'tvSendAuthCode'");
        view = finder.findRequiredView(source, R.id.et_auth_code, "field 'etAuthCode'");
        target.etAuthCode = finder.castView(view, R.id.et_auth_code, "field 'etAuthCode'");
        view = finder.findRequiredView(source, R.id.tv_not_recieve_code, "field 'tvNotRecieveCode'");
        target.tvNotRecieveCode = finder.castView(view, R.id.tv_not_recieve_code, "field 'tvNotRecieveCode'");
        view = finder.findRequiredView(source, R.id.et_new_password, "field 'etNewPassword'");
        target.etNewPassword = finder.castView(view, R.id.et_new_password, "field 'etNewPassword'");
        view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit'");
        target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
        // The submit button is looked up a second time for its click handler, and the description
        // now names the method, so a failure points to the binding that needed the view.
        view = finder.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
        // ButterKnife's debouncing listener lets one click through from a quick run of taps and
        // then calls doClick. doClick passes the clicked view on to target.onClick, which must
        // tell the two views apart by that argument.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The send-code text gets the same handling, so its taps also reach onClick, with that
        // view as the argument.
        view = finder.findRequiredView(source, R.id.tv_send_auth_code, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.etUsername = null;
        target.tvSendAuthCode = null;
        target.etAuthCode = null;
        target.tvNotRecieveCode = null;
        target.etNewPassword = null;
        target.btnSubmit = null;
    }
}
