/*
 * Stores one boolean flag in a private SharedPreferences file, using static helpers that fetch the
 * preferences from the application instance on every call.
 */
package com.module.house.secondhand.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.cydetec.sh.android.application.AppApplication;

public class SecondHandConfig {
    private static final String prefsName = "second_hand_config";
    private static final String firstSaveSubscribeKey = "first_save_subscribe";

    private static SharedPreferences getPreferences() {
        return AppApplication.getInstance().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    public static boolean setFirstSaveSubscribe(boolean hasGuided) {
        // commit writes synchronously and returns whether the write succeeded.
        return getPreferences().edit().putBoolean(firstSaveSubscribeKey, hasGuided).commit();
    }

    public static boolean getFirstSaveSubscribe() {
        // Returns true until a value has been stored, so a fresh install reads true.
        return getPreferences().getBoolean(firstSaveSubscribeKey, true);
    }
}
