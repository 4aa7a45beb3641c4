package com.cydetec.receiver.screen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Receives the SCREEN_ON / SCREEN_OFF broadcasts (which only a receiver registered at run time
 * gets) and hands them to the observers of {@link ScreenOn} and {@link ScreenOff}.
 */
public final class ScreenReceiver extends BroadcastReceiver {

    public static void register(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        context.registerReceiver(new ScreenReceiver(), filter);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
            ScreenOn.notify(intent);
        } else if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            ScreenOff.notify(intent);
        }
    }
}
