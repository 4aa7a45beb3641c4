package com.framework.component.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.CookieManager;

import com.dev.framework.util.LToast;
import com.google.gson.Gson;
import com.cydetec.i.eventbus.PluginEventBus;
import com.framework.net.MyHttpProxy;
import com.module.event.EventManager;
import com.module.event.LoginEvent;
import com.cydetec.sh.android.activity.UserLoginActivity;
import com.cydetec.sh.android.application.AppApplication;
import com.cydetec.sh.android.application.BaseApplication;
import com.cydetec.sh.android.bean.BaseResultDataInfo;
import com.cydetec.sh.android.bean.LoginResultInfo;
import com.cydetec.sh.android.event.LoginOutEvent;
import com.cydetec.sh.android.event.RefreshEvent;
import com.cydetec.sh.android.fragment.NetLoadMethod;
import com.cydetec.sh.android.protocol.LoginProtocol;
import com.cydetec.sh.android.utils.SharedPreferenceUtils;
import com.module.chat.LJChatAction;
import com.module.chat.db.ChatDBAction;
import com.torneza.middlewarelibrary.base.BaseSharedPreferences;
import com.torneza.middlewarelibrary.base.ISharedPreferencesFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * The plug-in's login state. login(context, code) opens the login screen when nobody is logged in;
 * once the login is saved, or at once when somebody already is, a LoginEvent with that code goes
 * out so that the screen that asked carries on.
 */
public class LoginManager {

    /** Intent extra of the login screen: the request code of the login. */
    public static final String EXTRA_LOGIN_CODE = "LOGIN_REQUEST_CODE";

    private static final LoginManager instance = new LoginManager();

    private int pendingCode;
    private Bundle pendingExtras;

    public static LoginManager getInstance() {
        return instance;
    }

    public boolean isLoggedIn() {
        return AppApplication.loginInfo != null;
    }

    public LoginResultInfo getLoginInfo() {
        return AppApplication.loginInfo;
    }

    public void login(Context context, int code) {
        loginWithExtras(context, code, null);
    }

    public void loginWithExtras(Context context, int code, Bundle extras) {
        if (isLoggedIn()) {
            EventManager.getInstance().post(new LoginEvent(code, extras));
            return;
        }
        pendingCode = code;
        pendingExtras = extras;
        Intent intent = new Intent(context, UserLoginActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        intent.putExtra(EXTRA_LOGIN_CODE, code);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Keeps the result of a successful login and tells the screen that asked for it.
     */
    public void saveLoginResult(BaseResultDataInfo<? extends LoginResultInfo> result) {
        AppApplication.loginInfo = result.data;
        // The older plug-in screens read the signed-in user as BaseApplication.User.
        BaseApplication.User = result.data;
        // Kept for the next start: the splash, home and chat read the account (and its IM client id) back from here.
        SharedPreferenceUtils.putShareHistoryString("UserAccount", new Gson().toJson(result));
        // The host acts for the same user: its token, its id and, as MyApplication reads it on the
        // LoginOutEvent(0) that follows, its user info (the IM account, the client id).
        ISharedPreferencesFactory host = BaseSharedPreferences.getInstance();
        host.setToken(result.data.access_token);
        host.setClientId(result.data.client_id);
        host.setUserInfo(result.data.client_id);
        host.setUserName(result.data.mobile);
        host.setNickName(result.data.nick_name);
        MyHttpProxy.getInstance(AppApplication.getContext()).getHttpConfig().addCacheParam("sh_access_token", result.data.access_token);
        int code = pendingCode;
        Bundle extras = pendingExtras;
        pendingCode = 0;
        pendingExtras = null;
        EventManager.getInstance().post(new LoginEvent(code, extras));
        // home subscribes the user's push channel and loads the user's conversations (a cancelled login posts REFRESH_LOGIN_CANCEL)
        EventBus.getDefault().post(new RefreshEvent("REFRESH_LOGIN"));
    }

    public void clearUserInfo() {
        AppApplication.loginInfo = null;
        BaseApplication.User = null;
        if (AppApplication.getInstance() != null) {
            SharedPreferenceUtils.removeShareHistory("UserAccount");
            MyHttpProxy.getInstance(AppApplication.getContext()).getHttpConfig().addCacheParam("sh_access_token", "");
        }
    }

    /**
     * @param silent       no toast
     * @param clearCookies also forget the web pages' cookies
     */
    public void logout(boolean silent, boolean clearCookies) {
        ChatDBAction.getInstance().closeDatabase();
        LJChatAction.getInstance().release();
        // as ChangePasswordActivity.logout: the device is no longer the user's (its timestamp goes, so the
        // next sign-in records it again) and the session ends, both read before the user is cleared
        NetLoadMethod.deleteDeviceInfo(SharedPreferenceUtils.getShareHistoryString("installationId", ""), true);
        if (isLoggedIn()) {
            LoginProtocol protocol = new LoginProtocol();
            protocol.setKey("user/account/logout");
            protocol.setHost();
            protocol.getPostMap().put("sh_access_token", getLoginInfo().access_token);
            protocol.loadFromNetPost();
        }
        clearUserInfo();
        if (clearCookies) {
            CookieManager.getInstance().removeAllCookie();
        }
        if (!silent) {
            LToast.show("已退出登录");
        }
        EventBus.getDefault().post(new RefreshEvent("REFRESH_CLEAR"));
        // the host signs out with the plug-in, as the login screen's LoginOutEvent(0) signs it in
        PluginEventBus.post(new LoginOutEvent(1));
    }
}
