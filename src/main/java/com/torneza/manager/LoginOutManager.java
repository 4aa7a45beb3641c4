package com.torneza.manager;

import com.torneza.android.MyApplication;
import com.torneza.config.thirdparty.ThirdConfig;
import com.torneza.middlewarelibrary.base.ISharedPreferencesFactory;

/**
 * Signs the user out: the chat account signs out, and the stored token, client id, user info,
 * nickname and photo are cleared, so that the app reads as logged out. The callers post the
 * logout events.
 */
public final class LoginOutManager {

    private LoginOutManager() {
    }

    public static void logout() {
        MyApplication app = MyApplication.getInstance();
        ISharedPreferencesFactory prefs = app.sharedPreferencesFactory;
        new ThirdConfig(app, prefs.getOldClientId()).logout();
        prefs.setToken(null);
        prefs.setToken(null);
        prefs.setClientId(null);
        prefs.setUserInfo(null);
        prefs.setNickName(null);
        prefs.setAvatarUrl(null);
    }
}
