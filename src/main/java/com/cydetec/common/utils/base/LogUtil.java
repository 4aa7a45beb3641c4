/*
 * Wraps android.util.Log so that each of the five levels, with or without a Throwable, writes only
 * when Env.DEBUG is true at the time of the call. Every method passes the message through
 * String.valueOf, so a null message is logged as the text "null" instead of reaching Log as null.
 */
package com.cydetec.common.utils.base;

import android.util.Log;

import com.cydetec.common.utils.Env;

/**
 * Logcat输出，仅在{@link Env#DEBUG}时打印
 */
public final class LogUtil {

    /**
     * Private constructor, since the class only holds static methods.
     */
    private LogUtil() {
    }

    public static void v(String tag, String msg) {
        if (Env.DEBUG) Log.v(tag, String.valueOf(msg));
    }

    public static void v(String tag, String msg, Throwable tr) {
        // The Throwable overloads hand tr on to Log, which appends its stack trace after the
        // message; the same debug guard applies.
        if (Env.DEBUG) Log.v(tag, String.valueOf(msg), tr);
    }

    public static void d(String tag, String msg) {
        if (Env.DEBUG) Log.d(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg, Throwable tr) {
        if (Env.DEBUG) Log.d(tag, String.valueOf(msg), tr);
    }

    public static void i(String tag, String msg) {
        if (Env.DEBUG) Log.i(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg, Throwable tr) {
        if (Env.DEBUG) Log.i(tag, String.valueOf(msg), tr);
    }

    public static void w(String tag, String msg) {
        if (Env.DEBUG) Log.w(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg, Throwable tr) {
        if (Env.DEBUG) Log.w(tag, String.valueOf(msg), tr);
    }

    public static void e(String tag, String msg) {
        if (Env.DEBUG) Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (Env.DEBUG) Log.e(tag, String.valueOf(msg), tr);
    }
}
