/*
 * Gives static access to one process-wide AppConfig, which setAppConfig must install before the
 * application, environment or IM-version getters are used. The environment code chosen here
 * decides which base URL BaseUriUtil resolves. Token and URL-scheme checks are passed on to the
 * shared preferences and the URL resolver.
 */
package com.torneza.middlewarelibrary.config;

import android.app.Application;
import android.graphics.Typeface;

import com.torneza.middlewarelibrary.base.BaseSharedPreferences;
import com.torneza.middlewarelibrary.util.Tools;

public class APPConfigHelper {
    private static AppConfig appConfig;

    public static void setAppConfig(AppConfig config) {
        appConfig = config;
    }

    public static Application getApplication() {
        return appConfig.getApplication();
    }

    public static Typeface getTypeface() {
        return Typeface.SANS_SERIF;
    }

    public static int getEnvironment() {
        return appConfig.getEnvironment();
    }

    public static boolean isHttpBaseUrl() {
        // Any base URL that does not start with the https prefix counts as plain HTTP, including a
        // debug override.
        return !BaseUriUtil.getBaseUrl().startsWith(BaseUriUtil.HTTPS_PREFIX);
    }

    public static boolean hasAccessToken() {
        return !Tools.isEmpty(BaseSharedPreferences.getInstance().getToken());
    }

    public static String getImVersion() {
        return appConfig.getImVersion();
    }

    /** Non-zero in a debug build (any environment but the online one). */
    public static int getDebugMode() {
        return appConfig == null ? 0 : appConfig.getEnvironment();
    }

}
