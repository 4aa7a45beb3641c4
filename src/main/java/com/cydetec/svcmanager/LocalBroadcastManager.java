/*
 * Process-wide singleton over the support library's LocalBroadcastManager. Each method forwards to
 * it, so intents sent here reach only receivers registered in this process.
 */
package com.cydetec.svcmanager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.Intent;

/**
 * Broadcasts of the service manager (such as BINDER_DIED_ACTION) to receivers of this process.
 */
public final class LocalBroadcastManager {
    private static LocalBroadcastManager sInstance;

    private final android.support.v4.content.LocalBroadcastManager mManager;

    private LocalBroadcastManager(Context context) {
        // The application context is kept so the singleton does not hold on to the Activity or
        // Service passed to the first getInstance call.
        mManager = android.support.v4.content.LocalBroadcastManager.getInstance(context.getApplicationContext());
    }

    /**
     * Synchronized so that concurrent first calls create only one instance; later calls ignore
     * their context.
     */
    public static synchronized LocalBroadcastManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new LocalBroadcastManager(context);
        }
        return sInstance;
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        mManager.registerReceiver(receiver, filter);
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        mManager.unregisterReceiver(receiver);
    }

    public boolean sendBroadcast(Intent intent) {
        return mManager.sendBroadcast(intent);
    }
}
