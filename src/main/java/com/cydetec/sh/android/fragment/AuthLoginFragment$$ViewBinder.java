/*
 * Connects the login fragment's five view fields to the views of its layout and clears them again.
 * bind() must run after the layout exists, and unbind() once those views are gone.
 */
package com.cydetec.sh.android.fragment;

import android.view.View;

import com.cydetec.sh.android.R;

import butterknife.ButterKnife;

/**
 * Binds the annotated views and click handlers of AuthLoginFragment (ButterKnife.bind).
 */
public class AuthLoginFragment$$ViewBinder<T extends AuthLoginFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each pair finds a view by id in source, failing with the quoted field name if the layout
        // lacks it, then casts it to the field's type.
        View view;
        view = finder.findRequiredView(source, R.id.et_username, "field 'etUsername'");
        target.etUsername = finder.castView(view, R.id.et_username, "field 'etUsername'");
        view = finder.findRequiredView(source, R.id.tv_send_auth_code, "field 'tvSendAuthCode'");
        target.tvSendAuthCode = finder.castView(view, R.id.tv_send_auth_code, "field 'tvSendAuthCode'");
        view = finder.findRequiredView(source, R.id.et_auth_code, "field 'etAuthCode'");
        target.etAuthCode = finder.castView(view, R.id.et_auth_code, "field 'etAuthCode'");
        view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin'");
        target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
        view = finder.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword'");
        target.tvForgetPassword = finder.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'");
    }

    /**
     * Nulling every field keeps the fragment from holding views of a layout that is no longer
     * shown.
     */
    @Override
    public void unbind(T target) {
        target.etUsername = null;
        target.tvSendAuthCode = null;
        target.etAuthCode = null;
        target.btnLogin = null;
        target.tvForgetPassword = null;
    }
}
