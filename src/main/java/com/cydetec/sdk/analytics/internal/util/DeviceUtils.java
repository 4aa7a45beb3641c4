/*
 * Reads the app's package name and version name through the application context that ContextHolder
 * supplies.
 */
package com.cydetec.sdk.analytics.internal.util;

import android.content.Context;
import android.content.pm.PackageManager;

import com.cydetec.common.utils.ContextHolder;

/**
 * The app's package and version, read from the application context.
 */
public final class DeviceUtils {

    /**
     * Cached version name, null until getAppVersion first runs.
     */
    private static String sAppVersion;

    private DeviceUtils() {
    }

    public static String getPackageName() {
        return ContextHolder.appContext().getPackageName();
    }

    /**
     * @return the app's version name, "" when unknown
     */
    public static synchronized String getAppVersion() {
        // Looked up only once. The method is synchronized so concurrent first calls do not race,
        // and a missing or null version name is cached as empty text.
        if (sAppVersion == null) {
            Context context = ContextHolder.appContext();
            try {
                String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                sAppVersion = name == null ? "" : name;
            } catch (PackageManager.NameNotFoundException e) {
                sAppVersion = "";
            }
        }
        return sAppVersion;
    }
}
