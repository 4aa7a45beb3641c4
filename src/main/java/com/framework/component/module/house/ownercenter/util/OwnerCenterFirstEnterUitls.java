/*
 * Stores a single "first enter" flag for the owner center in a private SharedPreferences file,
 * read and written through static methods that use the application context.
 */
package com.framework.component.module.house.ownercenter.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.cydetec.sh.android.application.AppApplication;

public class OwnerCenterFirstEnterUitls {
    private static final String SP_NAME = "ownercenter_config";
    //第一次进入
    private static final String KEY_FIRST_ENTER = "first_enter";

    /**
     * 获取SharedPreferences
     */
    private static SharedPreferences getPreferences() {
        return AppApplication.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static boolean setFirstEnter(boolean first) {
        // commit writes synchronously and returns whether the write succeeded.
        return getPreferences().edit().putBoolean(KEY_FIRST_ENTER, first).commit();
    }

    public static boolean isFirstEnter() {
        // Defaults to true, so the flag reads as first entry until setFirstEnter(false) has been
        // stored.
        return getPreferences().getBoolean(KEY_FIRST_ENTER, true);
    }
}
