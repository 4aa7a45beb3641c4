/*
 * Reads and writes single long and string values in the app-private preference file named by each
 * call, so the caller picks the file; nothing is cached here.
 */
package com.cydetec.common.abtest.internal;

import android.content.Context;

/**
 * SharedPreferences access by file name.
 */
final class PreferencesUtil {

    private PreferencesUtil() {
    }

    static long getLong(Context context, String key, long defValue, String file) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getLong(key, defValue);
    }

    /**
     * apply() updates the in-memory values at once, so a following getLong sees the new value,
     * while the file is written in the background and a failed write is not reported.
     */
    static void putLong(Context context, String key, long value, String file) {
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putLong(key, value).apply();
    }

    static String getString(Context context, String key, String defValue, String file) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, defValue);
    }

    static void putString(Context context, String key, String value, String file) {
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
