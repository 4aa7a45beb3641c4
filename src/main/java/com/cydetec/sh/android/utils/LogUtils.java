package com.cydetec.sh.android.utils;

import android.util.Log;

import com.cydetec.sh.android.BuildConfig;

/**
 * The plug-in's log lines (written in debug builds only).
 */
public class LogUtils {

    private static final String TAG = "shhomelink";

    public static void e(String msg) {
        if (BuildConfig.DEBUG) Log.e(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        if (BuildConfig.DEBUG) Log.i(TAG, String.valueOf(msg));
    }
}
