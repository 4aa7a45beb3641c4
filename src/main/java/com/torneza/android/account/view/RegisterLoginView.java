package com.torneza.android.account.view;

public class RegisterLoginView extends android.widget.LinearLayout {
    public RegisterLoginView(android.content.Context p0) {
        super(p0);
    }
    public RegisterLoginView(android.content.Context p0, android.util.AttributeSet p1) {
        super(p0, p1);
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
    public java.lang.String getNewPassword() {
        return null;
    }
    public void setPresenter(com.torneza.android.account.presenter.FindPasswordPresenter p0) {
    }
    public void setType(int p0) {
    }
}
