/*
 * Fills ReportActivity's reason container, detail field and submit button in bind, and clears them
 * in unbind.
 */
package com.cydetec.sh.android.activity;

import android.view.View;

import com.cydetec.sh.android.R;

import butterknife.ButterKnife;

/**
 * Binds the annotated views and click handlers of ReportActivity (ButterKnife.bind).
 */
public class ReportActivity$$ViewBinder<T extends ReportActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.secondhand_report_ll_reason, "field 'mLlReason'");
        target.mLlReason = finder.castView(view, R.id.secondhand_report_ll_reason, "field 'mLlReason'");
        view = finder.findRequiredView(source, R.id.et_detail, "field 'etDetail'");
        target.etDetail = finder.castView(view, R.id.et_detail, "field 'etDetail'");
        view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit'");
        target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    }

    @Override
    public void unbind(T target) {
        target.mLlReason = null;
        target.etDetail = null;
        target.btnSubmit = null;
    }
}
