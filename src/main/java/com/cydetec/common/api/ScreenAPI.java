package com.cydetec.common.api;

import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import com.cydetec.common.utils.ContextHolder;
import com.cydetec.receiver.screen.ScreenOff;
import com.cydetec.receiver.screen.ScreenOn;
import com.cydetec.receiver.screen.ScreenReceiver;

/**
 * Screen on/off observers of the app (the SCREEN_ON / SCREEN_OFF broadcasts), held weakly.
 */
public final class ScreenAPI {

    public interface IScreenOnListener {
        void handleScreenOn(Intent intent);
    }

    public interface IScreenOffListener {
        void handleScreenOff(Intent intent);
    }

    private static boolean sReceiverRegistered;

    private ScreenAPI() {
    }

    public static void registerScreenOn(IScreenOnListener listener) {
        registerReceiver();
        ScreenOn.register(listener);
    }

    public static void registerScreenOff(IScreenOffListener listener) {
        registerReceiver();
        ScreenOff.register(listener);
    }

    /** The broadcasts are received from the first observer on, once per process. */
    private static synchronized void registerReceiver() {
        Context context = ContextHolder.appContext();
        if (!sReceiverRegistered && context != null) {
            ScreenReceiver.register(context);
            sReceiverRegistered = true;
        }
    }

    public static void unregisterScreenOff(IScreenOffListener listener) {
        ScreenOff.unregister(listener);
    }

    /**
     * @return true while the screen is on (the device is interactive)
     */
    public static boolean isScreenOn() {
        Context context = ContextHolder.appContext();
        PowerManager pm = context == null ? null : (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return pm == null || pm.isInteractive();
    }
}
