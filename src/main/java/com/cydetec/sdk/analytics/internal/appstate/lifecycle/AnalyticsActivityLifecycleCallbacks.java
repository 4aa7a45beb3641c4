/*
 * Forwards Android activity lifecycle events to ActivityStateManager as small integer codes,
 * through one shared instance reached via getInstance. register attaches that instance to the
 * Application behind the given context, and unregister detaches it. The mIsInited flag records
 * whether it is attached, so repeated register calls do not stack and unregister without a prior
 * register does nothing. Save-instance-state events are not forwarded.
 */
package com.cydetec.sdk.analytics.internal.appstate.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

/**
 * Activity 生命周期回调
 */
public class AnalyticsActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    private boolean mIsInited = false;

    public static AnalyticsActivityLifecycleCallbacks getInstance() {
        return InstanceHolder.sInstance;
    }

    /**
     * Package-private, so code outside this package gets the shared instance only through
     * getInstance.
     */
    AnalyticsActivityLifecycleCallbacks() {}

    public void register(Context context) {
        // The cast requires the application context to be an Application; any other Context type
        // throws ClassCastException here.
        Application application = (Application) context.getApplicationContext();
        // When already registered, the earlier registration of this instance is removed first so
        // each event is not delivered twice.
        if (mIsInited) {
            application.unregisterActivityLifecycleCallbacks(this);
        }
        application.registerActivityLifecycleCallbacks(this);
        mIsInited = true;
    }

    public void unregister(Context context) {
        if (mIsInited) {
            Application application = (Application) context.getApplicationContext();
            application.unregisterActivityLifecycleCallbacks(this);
            mIsInited = false;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Codes 2 to 7 follow the lifecycle order: created, started, resumed, paused, stopped,
        // destroyed. Their meaning is defined by ActivityStateManager.
        ActivityStateManager.getInstance().onActivityLifecycleEvent(activity, 2);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        ActivityStateManager.getInstance().onActivityLifecycleEvent(activity, 3);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        ActivityStateManager.getInstance().onActivityLifecycleEvent(activity, 4);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        ActivityStateManager.getInstance().onActivityLifecycleEvent(activity, 5);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        ActivityStateManager.getInstance().onActivityLifecycleEvent(activity, 6);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        ActivityStateManager.getInstance().onActivityLifecycleEvent(activity, 7);
    }

    /**
     * The holder class is initialized only on the first getInstance call, so the instance is
     * created lazily, and JVM class initialization creates it exactly once.
     */
    private static class InstanceHolder {
        static AnalyticsActivityLifecycleCallbacks sInstance = new AnalyticsActivityLifecycleCallbacks();

        private InstanceHolder() {}
    }
}
