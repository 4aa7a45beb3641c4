package com.torneza.android.account.view;

public class QuickLoginView extends android.widget.LinearLayout {
    public QuickLoginView(android.content.Context p0) {
        super(p0);
    }
    public QuickLoginView(android.content.Context p0, android.util.AttributeSet p1) {
        super(p0, p1);
    }
    public void setPresenter(com.torneza.android.account.presenter.QuickLoginPresenter p0) {
    }
    public void updateTipsByType(int p0) {
    }
    public void hideTips() {
    }
    public void showTips() {
    }
    public void hideVerifyCodeView() {
    }
    public void startCountdown() {
    }
    public void showVerifyCodeView() {
    }
    public void setOnLoginTypeChangeListener(com.torneza.android.account.UserLoginActivity p0) {
    }
    public java.lang.String getTitle() {
        return null;
    }
    public int getAccount() {
        return 0;
    }
    public void onKeyboardShown() {
    }
    public void onKeyboardHidden() {
    }
    public void setAccount(int p0) {
    }
}
