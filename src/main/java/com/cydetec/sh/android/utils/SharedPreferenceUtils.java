/*
 * Static wrappers over three private preference files whose names share one prefix, plus
 * caller-named files for long values. Each call looks the file up through the application
 * instance. Every write uses commit, so it finishes on the calling thread before returning, and
 * its success flag is dropped. clearAll empties all three named files, while clearCache empties
 * only the share-date file.
 */
package com.cydetec.sh.android.utils;

import static android.content.Context.MODE_PRIVATE;

import android.content.SharedPreferences;

import com.cydetec.sh.android.application.AppApplication;

import java.util.Set;

public class SharedPreferenceUtils {

    /**
     * Every file name below starts with this prefix, so the share-date file is
     * sh_cydetec_share_date.
     */
    public static final String PREFS_PREFIX = "sh_cydetec_";
    /*缓存分享内容*/
    private static final String SHARE_DATE_NAME = PREFS_PREFIX + "share_date";

    /*缓存分享记录*/
    private static final String SHARE_HISTORY_NAME = PREFS_PREFIX + "share_history";

    /*配置信息*/
    private static final String CONFIG_INFO_NAME = PREFS_PREFIX + "config_info";
    /**
     * Key in the config file, read and written only by the two popup-state methods.
     */
    private static final String ADV_POPWIN_STATE_TAG = "TAG_ADV_POPWIN_STATE";

    public static void putShareDateString(String key, String value) {
        AppApplication.getInstance().getSharedPreferences(SHARE_DATE_NAME, MODE_PRIVATE).edit().putString(key, value).commit();
    }

    public static String getShareDateString(String key, String defValue) {
        return AppApplication.getInstance().getSharedPreferences(SHARE_DATE_NAME, MODE_PRIVATE).getString(key, defValue);
    }

    public static void putShareDateStringSet(String key, Set<String> values) {
        AppApplication.getInstance().getSharedPreferences(SHARE_DATE_NAME, MODE_PRIVATE).edit().putStringSet(key, values).commit();
    }

    /**
     * The returned set must not be modified in place; copy it before changing it and writing it
     * back.
     */
    public static Set<String> getShareDateStringSet(String key, Set<String> defValues) {
        return AppApplication.getInstance().getSharedPreferences(SHARE_DATE_NAME, MODE_PRIVATE).getStringSet(key, defValues);
    }

    public static void removeShareDate(String key) {
        AppApplication.getInstance().getSharedPreferences(SHARE_DATE_NAME, MODE_PRIVATE).edit().remove(key).commit();
    }

    public static void removeShareHistory(String key) {
        AppApplication.getInstance().getSharedPreferences(SHARE_HISTORY_NAME, MODE_PRIVATE).edit().remove(key).commit();
    }

    public static void putShareHistoryString(String key, String value) {
        AppApplication.getInstance().getSharedPreferences(SHARE_HISTORY_NAME, MODE_PRIVATE).edit().putString(key, value).commit();
    }

    public static String getShareHistoryString(String key, String defValue) {
        return AppApplication.getInstance().getSharedPreferences(SHARE_HISTORY_NAME, MODE_PRIVATE).getString(key, defValue);
    }

    public static int getShareDateInt(String key, int defValue) {
        return AppApplication.getInstance().getSharedPreferences(SHARE_DATE_NAME, MODE_PRIVATE).getInt(key, defValue);
    }

    public static void putShareDateInt(String key, int value) {
        AppApplication.getInstance().getSharedPreferences(SHARE_DATE_NAME, MODE_PRIVATE).edit().putInt(key, value).commit();
    }

    /*配置信息*/
    public static void putConfigBoolean(String key, boolean value) {
        AppApplication.getInstance().getSharedPreferences(CONFIG_INFO_NAME, MODE_PRIVATE).edit().putBoolean(key, value).commit();
    }

    public static boolean getConfigBoolean(String key, boolean defValue) {
        return AppApplication.getInstance().getSharedPreferences(CONFIG_INFO_NAME, MODE_PRIVATE).getBoolean(key, defValue);
    }

    public static int getConfigInt(String key, int defValue) {
        return AppApplication.getInstance().getSharedPreferences(CONFIG_INFO_NAME, MODE_PRIVATE).getInt(key, defValue);
    }

    public static void putConfigInt(String key, int value) {
        AppApplication.getInstance().getSharedPreferences(CONFIG_INFO_NAME, MODE_PRIVATE).edit().putInt(key, value).commit();
    }

    /**
     * prefsName is used as given, without PREFS_PREFIX, so these files are outside both clear
     * methods.
     */
    public static void putLongInPrefs(String prefsName, String key, long value) {
        AppApplication.getInstance().getSharedPreferences(prefsName, MODE_PRIVATE).edit().putLong(key, value).commit();
    }

    public static long getLongFromPrefs(String prefsName, String key, long defaultValue) {
        return AppApplication.getInstance().getSharedPreferences(prefsName, MODE_PRIVATE).getLong(key, defaultValue);
    }

    /**
     * Clears the history file too, unlike clearCache, so values kept there to outlive a cache
     * clear are lost here.
     */
    public static void clearAll() {
        SharedPreferences sharePref = AppApplication.getInstance().getSharedPreferences(SHARE_DATE_NAME, MODE_PRIVATE);
        sharePref.edit().clear().commit();

        sharePref = AppApplication.getInstance().getSharedPreferences(SHARE_HISTORY_NAME, MODE_PRIVATE);
        sharePref.edit().clear().commit();

        sharePref = AppApplication.getInstance().getSharedPreferences(CONFIG_INFO_NAME, MODE_PRIVATE);
        sharePref.edit().clear().commit();
    }

    public static void setAdvPopwinState(boolean isShown) {
        putConfigBoolean(ADV_POPWIN_STATE_TAG, isShown);
    }

    /**
     * Defaults to true, so it reads true until false is stored, and again after clearAll.
     */
    public static boolean getAdvPopwinState() {
        return getConfigBoolean(ADV_POPWIN_STATE_TAG, true);
    }

    // Plain values (city info, filter codes, counts, the user name) live with the cached data;
    // what must outlive a cache clear (installation id, password) lives in the history store.

    /** Drops the cached data (not the history store). */
    public static void clearCache() {
        AppApplication.getInstance().getSharedPreferences(SHARE_DATE_NAME, MODE_PRIVATE).edit().clear().commit();
    }

    /**
     * These generic booleans live in the share-date file, so clearCache resets them, whereas
     * putConfigBoolean values survive it.
     */
    public static boolean getBoolean(String key, boolean defValue) {
        return AppApplication.getInstance().getSharedPreferences(SHARE_DATE_NAME, MODE_PRIVATE).getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        AppApplication.getInstance().getSharedPreferences(SHARE_DATE_NAME, MODE_PRIVATE).edit().putBoolean(key, value).commit();
    }
}
