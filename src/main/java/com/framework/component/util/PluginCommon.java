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

    /** Share and push keys: placeholders, the SDKs are stand-ins in this build. */
    public static final String wxAppId = "YOUR_WX_APP_ID";
    public static final String wxAppSecret = "YOUR_WX_APP_SECRET";
    public static final String qqAppId = "YOUR_QQ_APP_ID";
    public static final String qqAppKey = "YOUR_QQ_APP_KEY";
    public static final String wxShareAppId = "YOUR_WX_SHARE_APP_ID";
    public static final String wxShareSecret = "YOUR_WX_SHARE_SECRET";
    public static final String qqShareAppId = "YOUR_QQ_SHARE_APP_ID";
    public static final String qqShareKey = "YOUR_QQ_SHARE_KEY";
    public static final String miPushAppId = "YOUR_MIPUSH_APP_ID";
    public static final String miPushAppKey = "YOUR_MIPUSH_APP_KEY";

    private static boolean homeStarted;

    /**
     * True when the host started the plug-in.
     */
    public static boolean isPluginAvailable() {
        return Entry.getPluginContext() != null;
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
}
