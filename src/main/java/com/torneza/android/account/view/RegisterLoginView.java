package com.torneza.android.account.view;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import com.torneza.android.account.presenter.FindPasswordPresenter;

public class RegisterLoginView extends LinearLayout {
    public RegisterLoginView(Context context) {
        super(context);
    }
    public RegisterLoginView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
    public View hideVerifyCodeView() {
        return null;
    }
    public void startCountdown() {
    }
    public View showVerifyCodeView() {
        return null;
    }
    public Dialog dismissIdentifyCodeDialog() {
        return null;
    }
    public void onAuthCodeSent() {
    }
    public Dialog showIdentifyCodeDialog() {
        return null;
    }
    public String getNewPassword() {
        return null;
    }
    public void setPresenter(FindPasswordPresenter presenter) {
    }
    public void setType(int type) {
    }
}
