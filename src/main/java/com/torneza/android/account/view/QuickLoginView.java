package com.torneza.android.account.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import com.torneza.android.account.UserLoginActivity;
import com.torneza.android.account.presenter.QuickLoginPresenter;

public class QuickLoginView extends LinearLayout {
    public QuickLoginView(Context context) {
        super(context);
    }
    public QuickLoginView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
    public void setPresenter(QuickLoginPresenter presenter) {
    }
    public void updateTipsByType(int value) {
    }
    public void hideTips() {
    }
    public void showTips() {
    }
    public View hideVerifyCodeView() {
        return null;
    }
    public void startCountdown() {
    }
    public View showVerifyCodeView() {
        return null;
    }
    public void setOnLoginTypeChangeListener(UserLoginActivity onLoginTypeChangeListener) {
    }
    public String getTitle() {
        return null;
    }
    public int getAccount() {
        return 0;
    }
    public void onKeyboardShown() {
    }
    public void onKeyboardHidden() {
    }
    public void setAccount(int account) {
    }
}
