/*
 * Writes logcat lines only while the public isDebug flag is on; that flag is shared by every
 * caller.
 */
package com.cydetec.common.android.lib_webview.util;

import android.util.Log;

/**
 * Logcat output of the web-view library, on only when enabled.
 */
public final class LogUtil {

    public static boolean isDebug = false;

    private LogUtil() {
    }

    public static void enable(boolean enable) {
        isDebug = enable;
    }

    public static void d(String tag, String msg) {
        // String.valueOf turns a null message into "null", since Log rejects a null message.
        if (isDebug) Log.d(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        if (isDebug) Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        if (isDebug) Log.e(tag, String.valueOf(msg));
    }
}
