package com.dev.framework.componet;

import android.app.Application;
import android.content.Context;

import com.dev.framework.net.HttpProxy;

/**
 * Application base of the plug-in: holds the instance, the context the plug-in works in (its
 * plug-in context when hosted, else the application) and the HTTP proxy the subclass creates.
 */
public abstract class FrameworkApplication extends Application {

    protected static HttpProxy httpProxy;
    protected static Context appContext;
    private static FrameworkApplication instance;

    @Override
    public void onCreate() {
        instance = this;
        if (appContext == null) {
            appContext = this;
        }
        registerActivityLifecycleCallbacks(new ActivityManager());
        super.onCreate();
    }

    public static FrameworkApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return appContext != null ? appContext : instance;
    }

    public static Context getAppContext() {
        return getContext();
    }

    public abstract HttpProxy getHttpProxy();
}
