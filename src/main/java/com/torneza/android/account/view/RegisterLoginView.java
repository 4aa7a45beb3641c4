package com.torneza.android.account.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import com.torneza.android.account.presenter.FindPasswordPresenter;

public class RegisterLoginView extends LinearLayout {
    public RegisterLoginView(Context context) {
        super(context);
    }
    public RegisterLoginView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
    public void hideVerifyCodeView() {
    }
    public void startCountdown() {
    }
    public void showVerifyCodeView() {
    }
    public void dismissIdentifyCodeDialog() {
    }
    public void onAuthCodeSent() {
    }
    public void showIdentifyCodeDialog() {
    }
    public String getNewPassword() {
        return null;
    }
    public void setPresenter(FindPasswordPresenter presenter) {
    }
    public void setType(int type) {
    }
}
