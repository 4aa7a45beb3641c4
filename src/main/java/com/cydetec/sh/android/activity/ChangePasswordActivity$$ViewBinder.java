/*
 * Binds a ChangePasswordActivity's three password inputs and its submit button from the source by
 * id, and nulls the same four fields on unbind.
 */
package com.cydetec.sh.android.activity;

import android.view.View;

import com.cydetec.sh.android.R;

import butterknife.ButterKnife;

/**
 * Binds the annotated views and click handlers of ChangePasswordActivity (ButterKnife.bind).
 */
public class ChangePasswordActivity$$ViewBinder<T extends ChangePasswordActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each field takes a lookup, which fails when the id is missing, and a cast, which fails
        // when the type is wrong; the quoted string names the field in that error.
        view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
        target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
        view = finder.findRequiredView(source, R.id.et_new_password, "field 'etNewPassword'");
        target.etNewPassword = finder.castView(view, R.id.et_new_password, "field 'etNewPassword'");
        view = finder.findRequiredView(source, R.id.et_confirm_password, "field 'etConfirmPassword'");
        target.etConfirmPassword = finder.castView(view, R.id.et_confirm_password, "field 'etConfirmPassword'");
        view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit'");
        target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields bind set, so these views are no longer held through the target
        // once it is unbound.
        target.etPassword = null;
        target.etNewPassword = null;
        target.etConfirmPassword = null;
        target.btnSubmit = null;
    }
}
