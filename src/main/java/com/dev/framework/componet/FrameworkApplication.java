package com.dev.framework.componet;

import android.app.Application;
import android.content.Context;

import com.dev.framework.net.HttpProxy;

/**
 * Application base of the plug-in: holds the instance, the context the plug-in works in (its
 * plug-in context when hosted, else the application) and the HTTP proxy the subclass creates.
 *
 * Hosted, the plug-in's application object is created by the plug-in entry and never attached by
 * the system: it is attached to the plug-in context on first use, and the activity tracking is
 * registered with the host application.
 */
public abstract class FrameworkApplication extends Application {

    protected static HttpProxy httpProxy;
    protected static Context appContext;
    private static FrameworkApplication instance;
    private static boolean activitiesTracked;

    public FrameworkApplication() {
        instance = this;
    }

    @Override
    public void onCreate() {
        instance = this;
        if (appContext == null) {
            appContext = this;
        }
        ensureHosted();
        super.onCreate();
    }

    private static void ensureHosted() {
        if (instance != null && instance.getBaseContext() == null && appContext != null && appContext != instance) {
            instance.attachBaseContext(appContext);
        }
        if (!activitiesTracked && appContext != null && appContext.getApplicationContext() instanceof Application) {
            ((Application) appContext.getApplicationContext()).registerActivityLifecycleCallbacks(new ActivityManager());
            activitiesTracked = true;
        }
    }

    public static FrameworkApplication getInstance() {
        ensureHosted();
        return instance;
    }

    public static Context getContext() {
        ensureHosted();
        return appContext != null ? appContext : instance;
    }

    public abstract HttpProxy getHttpProxy();
}
