/*
 * Base class for third-party sign-in: it stores the platform's access token, client id, avatar URL
 * and platform name, then asks the server to log in with them. The four values are static fields,
 * so every instance shares them, and they must be set before loginWithPlatform runs.
 * loginWithPlatform saves them to shared preferences and posts platformName and accessToken.
 * LoginOutCallback receives the response and passes it to resultListener. That listener is a
 * LoginResultListener bound to this instance, and it reads activity and loginManager from it.
 */
package com.torneza.base;

import android.content.Intent;

import com.torneza.android.MyApplication;
import com.torneza.android.account.LoginManager;
import com.torneza.bean.LoginPlatformResultInfo;
import com.torneza.itf.OnPostResultListener;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.net.Service.NetApiService;

/**
 * 第三方登录基类
 */
public abstract class BaseThirdPartLoginOut {

    LoginManager loginManager;
    public BaseActivity activity;
    /**
     * Static and shared by all instances; LoginResultListener sets this, photoUrl and platformName
     * back to null after every response, but leaves clientId as it was.
     */
    public static String accessToken;
    public static String clientId;
    public static String photoUrl;
    public static String platformName;
    /**
     * Built with this instance so the listener can reach activity and loginManager when the
     * response arrives.
     */
    OnPostResultListener<BaseResultDataInfo<LoginPlatformResultInfo>> resultListener = new LoginResultListener(this);
    /**
     * 使用第三方平台返回的信息登录
     */
    public void loginWithPlatform() {
        MyApplication.getInstance().sharedPreferencesFactory.setPlatformAccessToken(accessToken);
        MyApplication.getInstance().sharedPreferencesFactory.setPlatformClientId(clientId);
        MyApplication.getInstance().sharedPreferencesFactory.setAvatarUrl(photoUrl);
        MyApplication.getInstance().sharedPreferencesFactory.setPlatformName(platformName);
        NetApiService service = APIService.createService(NetApiService.class);
        // The request uses only platformName and accessToken; the parsed result goes through
        // LoginOutCallback to resultListener.
        service.platformLogin(platformName, accessToken).enqueue(new LoginOutCallback(this));
    }
    
    public BaseThirdPartLoginOut(BaseActivity activity, LoginManager loginManager) {
        this.activity = activity;
        this.loginManager = loginManager;
    }
    
    /**
     * Abstract hook with the standard Android activity-result arguments; each subclass decides how
     * to handle them.
     */
    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);
}
