// Stand-in for Tencent Mars's BaseEvent: app and network state reports to the engine, which is not here.
package com.tencent.mars;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BaseEvent {

    public static void onForeground(boolean foreground) {
    }

    /** Receives connectivity changes for the engine; with no engine there is nothing to tell. */
    public static class ConnectionReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }
}
