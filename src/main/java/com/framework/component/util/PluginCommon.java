package com.framework.component.util;

import android.app.Activity;
import android.content.Context;

import com.component.views.webview.WebViewBuilder;
import com.dev.framework.componet.ActivityManager;
import com.dev.framework.componet.FrameworkApplication;
import com.cydetec.plugin.shhomelink.Entry;

/**
 * How the plug-in runs: hosted (the host created it through Entry and handed in its context) or
 * on its own; the share and push keys of each mode; and pages the plug-in opens for the host.
 */
public class PluginCommon {

    /** Intent extra asking a screen to reload for a new city. */
    public static final String KEY_REFRESH_CITY = "KEY_REFRESH_CITY";

    /** Share and push keys; empty in this build, the SDKs are stand-ins. */
    public static final String wxAppId = "";
    public static final String wxAppSecret = "";
    public static final String qqAppId = "";
    public static final String qqAppKey = "";
    public static final String wxShareAppId = "";
    public static final String wxShareSecret = "";
    public static final String qqShareAppId = "";
    public static final String qqShareKey = "";
    public static final String miPushAppId = "";
    public static final String miPushAppKey = "";

    private static boolean homeStarted;

    /**
     * True when the host started the plug-in.
     */
    public static boolean isPluginAvailable() {
        return Entry.getPluginContext() != null;
    }

    public static boolean isPluginMode() {
        return isPluginAvailable();
    }

    public static boolean isPluginEnabled() {
        return isPluginAvailable();
    }

    /**
     * Adverts show once the plug-in's home screen has started.
     */
    public static boolean isAdvertEnabled() {
        return homeStarted;
    }

    public static void setHomeStarted(boolean started) {
        homeStarted = started;
    }

    public static void openWebView(String url) {
        Activity activity = ActivityManager.getCurrentActivity();
        Context context = activity != null ? activity : FrameworkApplication.getContext();
        new WebViewBuilder(context).show(url);
    }

    public static void openUrl(String url) {
        openWebView(url);
    }
}
