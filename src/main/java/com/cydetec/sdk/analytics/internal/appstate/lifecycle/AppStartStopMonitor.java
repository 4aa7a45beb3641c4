/*
 * Detects when the app moves between foreground and background by tracking which activities are
 * currently started, and notifies registered callbacks of each change. onActivityStarted adds the
 * activity and, if the state was background, switches to foreground and calls onAppStart on each
 * callback. onActivityStopped removes the activity and any cleared entries; once none remain while
 * in foreground, it switches back and calls onAppStop.
 */
package com.cydetec.sdk.analytics.internal.appstate.lifecycle;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.cydetec.common.log.Logg;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.WeakHashMap;

public class AppStartStopMonitor {

    private static final String TAG = "AppStartStopMonitor";

    /**
     * Weak keys let an activity be garbage collected even when no stop event removes it, so this
     * set never keeps activities alive.
     */
    private final Set<Activity> mWeakActivitySet = Collections.newSetFromMap(new WeakHashMap<Activity, Boolean>());
    /**
     * LinkedHashSet notifies callbacks in registration order and ignores a second registration of
     * the same callback.
     */
    private final Set<AppStartStopCallback> mCallbacks = new LinkedHashSet<>();

    public static AppStartStopMonitor getInstance() {
        return InstanceHolder.sInstance;
    }

    private static class InstanceHolder {
        static final AppStartStopMonitor sInstance = new AppStartStopMonitor();

        private InstanceHolder() {}
    }

    AppStartStopMonitor() {
    }

    // 1: app in background, 2: app in foreground
    private int mAppState = 1;

    /*package*/ void onActivityStarted(@NonNull final Activity activity) {
        // Set semantics make a second start of the same activity a single entry, so one stop is
        // enough to remove it.
        mWeakActivitySet.add(activity);
        if (mAppState == 1) {
            mAppState = 2;
            Logg.d(TAG, "----- App to foreground -----");
            // Callbacks must not register or unregister during this loop, because changing the set
            // while iterating it makes the iterator throw ConcurrentModificationException.
            for (AppStartStopCallback startStopCallback : mCallbacks) {
                startStopCallback.onAppStart();
            }
        }
    }

    /*package*/ void onActivityStopped(@NonNull Activity activity) {
        removeActivityAndRecycledEntries(activity);
        // Example: A starts (foreground), B starts (no event), A stops (set holds B, no event), B
        // stops (set empty, so background). The state check stops a stray stop event from firing
        // onAppStop twice.
        if (mWeakActivitySet.isEmpty() && mAppState == 2) {
            mAppState = 1;
            Logg.d(TAG, "------ App to background -------");
            for (AppStartStopCallback startStopCallback : mCallbacks) {
                startStopCallback.onAppStop();
            }
        }
    }

    public int getAppState() {
        return mAppState;
    }

    public void registerCallback(@NonNull AppStartStopCallback callback) {
        mCallbacks.add(callback);
    }

    public void unregisterCallback(@NonNull AppStartStopCallback callback) {
        mCallbacks.remove(callback);
    }

    private void removeActivityAndRecycledEntries(Activity targetActivity) {
        Iterator<Activity> iterator = mWeakActivitySet.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            if (activity == null || activity == targetActivity) {    //删除null值和targetActivity
                iterator.remove();
            }
        }
    }
}
