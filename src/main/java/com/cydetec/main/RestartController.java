/*
 * Decides when to start RestartService, based on local broadcasts and screen-off callbacks. init
 * registers the controller for four local actions and for screen-off events, and release removes
 * both registrations. The mNeedRestart flag records a pending restart. It is acted on at once
 * while the screen is off; otherwise it waits for the next screen-off callback. The quit action
 * ends the process only while a restart is pending.
 */
package com.cydetec.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.cydetec.common.api.ScreenAPI;
import com.cydetec.common.api.ScreenAPI.IScreenOffListener;
import com.cydetec.env.LogUtils;

class RestartController extends BroadcastReceiver implements IScreenOffListener {
    public static final String ACTION_QUIT = "com.cydetec.main.ACTION_QUIT";

    RestartController(Context context) {
        this.mContext = context;
    }

    void init() {
        // Any failure while registering is logged and not passed back to CoreService.
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.cydetec.loader2.ACTION_NEW_PLUGIN");
            filter.addAction("com.cydetec.loader2.ACTION_REQUEST_RESTART");
            filter.addAction("com.cydetec.loader2.ACTION_QUICK_RESTART");
            filter.addAction(ACTION_QUIT);
            // LocalBroadcastManager delivers only broadcasts sent through it within this app's
            // process.
            LocalBroadcastManager.getInstance(mContext.getApplicationContext()).registerReceiver(this, filter);
            ScreenAPI.registerScreenOff(this);
        } catch (Throwable ex) {
            LogUtils.logError("lt0000", ex.getMessage(), ex);
        }
    }

    void release() {
        try {
            LocalBroadcastManager.getInstance(mContext.getApplicationContext()).unregisterReceiver(this);
            ScreenAPI.unregisterScreenOff(this);
        } catch (Throwable ex) {
            LogUtils.logError("lt0000", ex.getMessage(), ex);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            String action = intent.getAction();
            if (TextUtils.equals(action, "com.cydetec.loader2.ACTION_NEW_PLUGIN")) {
                // The extra replaces the flag and can clear a pending restart: if an earlier
                // request set it true, a new-plugin broadcast without the extra sets it back to
                // false.
                mNeedRestart = intent.getBooleanExtra("persist_need_restart", false);
                LogUtils.logError("lt0000", "RSC onReceive: b=" + mNeedRestart + " np");
                // With the screen on, nothing starts yet; the set flag makes handleScreenOff start
                // the service later.
                if (mNeedRestart && !ScreenAPI.isScreenOn()) {
                    handleRestart();
                }
            } else if (TextUtils.equals(action, "com.cydetec.loader2.ACTION_REQUEST_RESTART")) {
                mNeedRestart = true;
                LogUtils.logError("lt0000", "RSC onReceive: b=" + mNeedRestart + " rr");
                if (!ScreenAPI.isScreenOn()) {
                    handleRestart();
                }
            } else if (TextUtils.equals(action, "com.cydetec.loader2.ACTION_QUICK_RESTART")) {
                mNeedRestart = true;
                LogUtils.logError("lt0000", "RSC onReceive: b=" + mNeedRestart + " qr");
                // A quick restart ignores the screen state and starts the service at once.
                handleRestart();
            } else if (TextUtils.equals(action, ACTION_QUIT)) {
                LogUtils.logError("lt0000", "RSC onReceive q: b=" + mNeedRestart);
                // Without a pending restart, quit is only logged.
                if (mNeedRestart) {
                    System.exit(0);
                }
            }
        }
    }

    @Override
    public void handleScreenOff(Intent intent) {
        LogUtils.logError("lt0000", "RSC oh b=" + mNeedRestart);
        // The flag is not reset here, so each later screen-off starts RestartService again until a
        // new-plugin broadcast clears it.
        if (mNeedRestart) {
            handleRestart();
        }
    }

    private final void handleRestart() {
        LogUtils.logError("lt0000", "RSC h");
        try {
            // A start failure is only logged; the flag stays set, so the next screen-off tries
            // again.
            mContext.startService(new Intent(mContext, RestartService.class));
        } catch (Throwable ex) {
            LogUtils.logError("lt0000", ex.getMessage(), ex);
        }

    }

    private boolean mNeedRestart;

    private final Context mContext;
}
