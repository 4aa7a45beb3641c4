/*
 * Tracks the resumed activity through a lazily created singleton that is registered as lifecycle
 * callbacks on the application. onActivityResumed records the activity weakly, and
 * onActivityDestroyed clears it only if it is still the recorded one. So getCurrentActivity can
 * return null before any resume, after the front activity is destroyed, or once the activity is
 * collected. Registration happens only if APPConfigHelper already has the application when
 * getInstance first runs.
 */
package com.torneza.middlewarelibrary.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.torneza.middlewarelibrary.config.APPConfigHelper;

import java.lang.ref.WeakReference;

/**
 * Knows the activity in front. Registers itself with the application when first asked for.
 */
public class MyLifecycleCallback implements Application.ActivityLifecycleCallbacks {
    private static MyLifecycleCallback sInstance;

    /**
     * The reference is weak, so holding it does not keep a finished activity in memory.
     */
    private WeakReference<Activity> mCurrent;

    public static synchronized MyLifecycleCallback getInstance() {
        // Because the method is synchronized, concurrent first calls still create and register
        // exactly one instance.
        if (sInstance == null) {
            sInstance = new MyLifecycleCallback();
            Application app = APPConfigHelper.getApplication();
            if (app != null) {
                app.registerActivityLifecycleCallbacks(sInstance);
            }
        }
        return sInstance;
    }

    public Activity getCurrentActivity() {
        return mCurrent != null ? mCurrent.get() : null;
    }

    public void setCurrentActivity(Activity activity) {
        mCurrent = new WeakReference<Activity>(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        setCurrentActivity(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // The identity check keeps the destruction of a background activity from erasing the
        // record of the one in front.
        if (getCurrentActivity() == activity) {
            mCurrent = null;
        }
    }
}
