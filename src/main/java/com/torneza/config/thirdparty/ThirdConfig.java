/*
 * Logs the IM account given at construction in and out by passing it to IMProxy.login and
 * IMProxy.logout.
 */
package com.torneza.config.thirdparty;

import android.content.Context;

import com.torneza.middlewarelibrary.newim.IMProxy;

/**
 * 统一调用第三方通道的登录及登出接口
 */
public class ThirdConfig {

    private static final String TAG = "LoginConfig";
    private Context context;
    private String imAccount;

    public ThirdConfig(Context context, String imAccount) {
        this.context = context;
        this.imAccount = imAccount;
    }

    public void login() {
        IMProxy.login(imAccount);
    }

    public void logout() {
        IMProxy.logout(imAccount);
    }
}
