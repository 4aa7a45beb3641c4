/*
 * Copies ImageVerifyCodeActivity's views into its fields in bind and clears them again in unbind.
 */
package com.cydetec.sh.android.activity;

import android.view.View;

import com.cydetec.sh.android.R;

import butterknife.ButterKnife;

/**
 * Binds the annotated views and click handlers of ImageVerifyCodeActivity (ButterKnife.bind).
 */
public class ImageVerifyCodeActivity$$ViewBinder<T extends ImageVerifyCodeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_identify_bg, "field 'ivIdentify'");
        target.ivIdentify = finder.castView(view, R.id.iv_identify_bg, "field 'ivIdentify'");
        view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel'");
        target.btnCancel = finder.castView(view, R.id.btn_cancel, "field 'btnCancel'");
        view = finder.findRequiredView(source, R.id.btn_sure, "field 'btnSure'");
        target.btnSure = finder.castView(view, R.id.btn_sure, "field 'btnSure'");
        view = finder.findRequiredView(source, R.id.et_identifying_code, "field 'etIdentify'");
        target.etIdentify = finder.castView(view, R.id.et_identifying_code, "field 'etIdentify'");
    }

    @Override
    public void unbind(T target) {
        target.ivIdentify = null;
        target.btnCancel = null;
        target.btnSure = null;
        target.etIdentify = null;
    }
}
