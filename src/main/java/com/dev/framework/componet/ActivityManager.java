/*
 * Tracks the process's activities from lifecycle callbacks. A static list, ordered by creation,
 * gives the top activity. A separate field holds the last resumed activity. finishAll empties
 * both.
 */
package com.dev.framework.componet;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the activities of the process in start order; FrameworkApplication registers it. The
 * current activity is the last resumed one, the top activity the last created one still alive.
 */
public class ActivityManager implements Application.ActivityLifecycleCallbacks {

    /**
     * Guarded by its own monitor; added on creation and removed on destruction, so the last
     * element is the newest activity still alive.
     */
    private static final List<Activity> activities = new ArrayList<>();
    /**
     * Set on each resume and cleared when that activity is destroyed or by finishAll; a paused
     * activity stays current until another one resumes.
     */
    private static Activity currentActivity;

    public static Activity getCurrentActivity() {
        // Falls back to the top activity before any resume or after the current one was destroyed.
        return currentActivity != null ? currentActivity : getTopActivity();
    }

    public static Activity getTopActivity() {
        synchronized (activities) {
            return activities.isEmpty() ? null : activities.get(activities.size() - 1);
        }
    }

    public static void finishAll() {
        List<Activity> copy;
        synchronized (activities) {
            // Copying and clearing under the lock, then finishing outside it, means later destroy
            // callbacks never change the list being iterated.
            copy = new ArrayList<>(activities);
            activities.clear();
        }
        for (Activity activity : copy) {
            // Activities already finishing are skipped so finish is not called on them again.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        currentActivity = null;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        synchronized (activities) {
            activities.add(activity);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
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
        synchronized (activities) {
            activities.remove(activity);
        }
        // Only the current activity clears the field; destroying a background activity leaves it
        // in place.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
