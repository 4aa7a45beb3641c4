/*
 * Keeps two values in app-private SharedPreferences: whether the disclaimer is still on its first
 * load, and the disclaimer text. Each setter writes synchronously with commit and returns whether
 * the write succeeded.
 */
package com.framework.component.module.house.school;

import android.content.Context;
import android.content.SharedPreferences;

import com.cydetec.sh.android.application.AppApplication;

/**
 * 是否首次加载免责申明
 * 学区房
 */
public class DisclaimerCache {
    private static final String PREFS_NAME = "disclaimer_config";
    private static final String CACHE_KEY = "disclaimer_cache";
    private static final String FIRST_LOAD_KEY = "first_load_disclaimer";

    private static SharedPreferences getPreferences() {
        // Looks up the preferences file by name through the application instance on every call.
        return AppApplication.getInstance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static boolean setFirstLoadDisclaimer(boolean firstLoad) {
        return getPreferences().edit().putBoolean(FIRST_LOAD_KEY, firstLoad).commit();
    }

    public static boolean isFirstLoadDisclaimer() {
        // Defaults to true, so before anything has been stored the disclaimer counts as a first
        // load.
        return getPreferences().getBoolean(FIRST_LOAD_KEY, true);
    }

    /**
     * 存储免责声明信息
     */
    public static boolean setDisclaimerCache(String disclaimer) {
        return getPreferences().edit().putString(CACHE_KEY, disclaimer).commit();
    }

    /**
     * 免责声明
     */
    public static String getDisclaimerCache() {
        // Returns an empty string when no text has been stored.
        return getPreferences().getString(CACHE_KEY, "");
    }
}
