/*
 * Connects ForgetPasswordActivity to its layout. Each field is looked up by id in the source view
 * and assigned, and the send-code and submit views get debouncing click listeners that forward to
 * the activity's onClick. unbind reverses all of this, clearing the fields and listeners, and can
 * succeed only once.
 */
package com.cydetec.sh.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydetec.sh.android.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
    private ForgetPasswordActivity target;

    /**
     * Kept so unbind can detach the click listeners attached here.
     */
    private View sendAuthCodeView;
    private View submitView;

    @UiThread
    public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
        // Uses the window's decor view as the root in which every id is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
        this.target = target;

        View view;
        // A view that is missing or of the wrong type makes the required lookup throw, with the
        // field named in the message.
        target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_send_auth_code, "field 'tvSendAuthCode' and method 'onClick'");
        target.tvSendAuthCode = Utils.castView(view, R.id.tv_send_auth_code, "field 'tvSendAuthCode'", TextView.class);
        sendAuthCodeView = view;
        // The debouncing listener ignores a click that arrives right after another, which limits
        // repeated taps on send and submit.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.etAuthCode = Utils.findRequiredViewAsType(source, R.id.et_auth_code, "field 'etAuthCode'", EditText.class);
        target.tvNotRecieveCode = Utils.findRequiredViewAsType(source, R.id.tv_not_recieve_code, "field 'tvNotRecieveCode'", TextView.class);
        target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ForgetPasswordActivity target = this.target;
        // A second call finds the target already cleared and throws instead of clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.etUsername = null;
        target.tvSendAuthCode = null;
        target.etAuthCode = null;
        target.tvNotRecieveCode = null;
        target.etNewPassword = null;
        target.btnSubmit = null;

        // Removing the listeners stops the views from holding the activity through the forwarding
        // callbacks.
        sendAuthCodeView.setOnClickListener(null);
        sendAuthCodeView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
