package com.torneza.android.account.view;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import com.torneza.android.account.UserLoginActivity;
import com.torneza.android.account.presenter.NormalLoginPresenter;

public class NormalLoginView extends LinearLayout {
    public NormalLoginView(Context context) {
        super(context);
    }
    public NormalLoginView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
    public Dialog dismissIdentifyCodeDialog() {
        return null;
    }
    public Dialog showConfirmDialog() {
        return null;
    }
    public Dialog showIdentifyCodeDialog() {
        return null;
    }
    public void setPresenter(NormalLoginPresenter presenter) {
    }
    public void setOnLoginTypeChangeListener(UserLoginActivity onLoginTypeChangeListener) {
    }
    public int getAccount() {
        return 0;
    }
    public String getTitle() {
        return null;
    }
    public void onKeyboardShown() {
    }
    public void onKeyboardHidden() {
    }
    public void setAccount(int account) {
    }
}
