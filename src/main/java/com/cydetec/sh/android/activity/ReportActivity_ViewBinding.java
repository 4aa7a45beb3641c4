/*
 * Fills ReportActivity's submit button, detail field and reason container by id under a root view,
 * and unbind clears them again. A second unbind throws.
 */
package com.cydetec.sh.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydetec.sh.android.R;

public class ReportActivity_ViewBinding implements Unbinder {
    private ReportActivity target;

    @UiThread
    public ReportActivity_ViewBinding(ReportActivity target) {
        // With no root given, lookups start from the window's decor view, which holds the whole
        // content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReportActivity_ViewBinding(ReportActivity target, View source) {
        this.target = target;
        // <editor-fold desc="fields">
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        target.etDetail = Utils.findRequiredViewAsType(source, R.id.et_detail, "field 'etDetail'", EditText.class);
        target.mLlReason = Utils.findRequiredViewAsType(source, R.id.secondhand_report_ll_reason, "field 'mLlReason'", LinearLayout.class);
        // </editor-fold>
    }

    @Override
    @CallSuper
    public void unbind() {
        ReportActivity target = this.target;
        // The target is nulled after the check, so a second unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // <editor-fold desc="fields">
        target.btnSubmit = null;
        target.etDetail = null;
        target.mLlReason = null;
        // </editor-fold>
    }
}
