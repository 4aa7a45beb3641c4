/*
 * Records a completed login in the app's shared preferences and broadcasts it. onLoginSuccess
 * stores the token, trimmed user name, client id and the optional nickname and avatar from the
 * server result, while onLoginWithAccount stores only the account name. Both end in finishLogin,
 * which runs the ThirdConfig login for the client id, posts login events on three buses and then
 * calls the listener given at construction.
 */
package com.torneza.android.account;

import com.torneza.android.MyApplication;
import com.torneza.bean.LoginResultInfo;
import com.torneza.bean.SettingInfoBean;
import com.torneza.config.PersonalConfigSP;
import com.torneza.config.thirdparty.ThirdConfig;
import com.torneza.middlewarelibrary.base.ISharedPreferencesFactory;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.middlewarelibrary.util.EventBusTool;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.middlewarelibrary.util.event.HostLoginEvent;
import com.torneza.net.Service.NetApiService;
import com.cydetec.i.eventbus.PluginEventBus;
import com.cydetec.sh.android.event.LoginOutEvent;
import com.tendcloud.appcpa.TalkingDataAppCpa;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class LoginManager {
    /**
     * Callback supplied by the owning screen; finishLogin skips it when it is null.
     */
    private LoginResultListener listener;

    interface LoginResultListener {
        void onLogout();
    }

    LoginManager(LoginResultListener listener) {
        this.listener = listener;
    }

    /**
     * 登录成功
     */
    public void onLoginSuccess(String phone, LoginResultInfo loginResultInfo) {
        // Reports the trimmed phone to the analytics SDK before any preferences are written.
        TalkingDataAppCpa.onLogin(Tools.trim(phone));
        ISharedPreferencesFactory mISharedPreferencesFactory = MyApplication.getInstance().sharedPreferencesFactory;
        mISharedPreferencesFactory.setToken(Tools.trim(loginResultInfo.access_token));
        mISharedPreferencesFactory.setUserName(Tools.trim(phone));
        // Resets the stored user info to null so nothing from a previous session remains.
        mISharedPreferencesFactory.setUserInfo(null);
        mISharedPreferencesFactory.setClientId(loginResultInfo.client_id);
        // The nickname is only overwritten when non-null and the avatar only when non-empty, so
        // missing fields keep the values stored earlier.
        if (loginResultInfo.nick_name != null) {
            mISharedPreferencesFactory.setNickName(loginResultInfo.nick_name);
        }
        if (loginResultInfo.photo_url != null && loginResultInfo.photo_url.length() > 0) {
            mISharedPreferencesFactory.setAvatarUrl(loginResultInfo.photo_url);
        }
        finishLogin(loginResultInfo.client_id);
    }

    /**
     * 登录成功,只保存账号
     */
    public void onLoginWithAccount(String account, String clientId) {
        MyApplication.getInstance().sharedPreferencesFactory.setUserName(Tools.trim(account));
        finishLogin(clientId);
    }

    /**
     * Unlike finishLogin, this calls the listener without a null check, so the manager must have
     * been built with one.
     */
    public void notifyLogout() {
        listener.onLogout();
    }

    private void finishLogin(String clientId) {
        new ThirdConfig(MyApplication.getInstance(), clientId).login();
        EventBus.getDefault().post(new LoginEvent());
        // LoginOutEvent(0) marks a login for plugins; the listener in FindPasswordActivity posts
        // LoginOutEvent(1) for a logout.
        PluginEventBus.post(new LoginOutEvent(0));
        EventBusTool.post(new HostLoginEvent(""));

        if (listener != null) {
            listener.onLogout();
        }
    }

    /**
     * 获取个人设置
     */
    private void fetchSettingInfo() {
        // Fetches settings asynchronously; only a response with errno 0 and non-null data writes
        // receive_notification as the total notification switch.
        APIService.createService(NetApiService.class).getSettingInfo().enqueue(new LinkCallbackAdapter<BaseResultDataInfo<SettingInfoBean>>() {

            @Override
            public void onResponse(BaseResultDataInfo<SettingInfoBean> t, Response<?> response, Throwable throwable) {
                super.onResponse(t, response, throwable);
                if (null != t && t.errno == 0 && null != t.data) {
                    PersonalConfigSP.getInstance().setTotalSwitcher(t.data.setting.receive_notification);
                }

            }
        });
    }
}
