package com.torneza.android.account;

import android.os.Bundle;

import com.torneza.android.account.presenter.RegisterLoginPresenter;
import com.torneza.android.account.view.RegisterLoginView;
import com.torneza.middlewarelibrary.base.BaseActivity;

/**
 * Registers an account with phone, SMS code and password; a finished registration is a login, and
 * the login screen that opened this one hears it as result 9.
 */
public class UserRegisterActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RegisterLoginView registerView = new RegisterLoginView(this);
        LoginManager loginManager = new LoginManager(new LoginManager.LoginResultListener() {
            @Override
            public void onLogout() {
                setResult(9);
                finish();
            }
        });
        registerView.setPresenter(new RegisterLoginPresenter(registerView, mProgressBar, loginManager));
        setContentView(registerView);
    }

    @Override
    protected String getUICode() {
        return "register/register";
    }
}
