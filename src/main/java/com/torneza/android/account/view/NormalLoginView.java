package com.torneza.android.account.view;

public class NormalLoginView extends android.widget.LinearLayout {
    public NormalLoginView(android.content.Context p0) {
        super(p0);
    }
    public NormalLoginView(android.content.Context p0, android.util.AttributeSet p1) {
        super(p0, p1);
    }
    public void dismissIdentifyCodeDialog() {
    }
    public void showConfirmDialog() {
    }
    public void showIdentifyCodeDialog() {
    }
    public void setPresenter(com.torneza.android.account.presenter.NormalLoginPresenter p0) {
    }
    public void setOnLoginTypeChangeListener(com.torneza.android.account.UserLoginActivity p0) {
    }
    public int getAccount() {
        return 0;
    }
    public java.lang.String getTitle() {
        return null;
    }
    public void onKeyboardShown() {
    }
    public void onKeyboardHidden() {
    }
    public void setAccount(int p0) {
    }
}
