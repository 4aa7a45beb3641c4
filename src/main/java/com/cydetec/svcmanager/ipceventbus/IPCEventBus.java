package com.cydetec.svcmanager.ipceventbus;

import android.content.Context;

import org.greenrobot.eventbus.EventBus;

/**
 * Event bus between the app's processes. The IM core and its clients run in this one process
 * here, so an event posted for another process goes to the shared EventBus.
 */
public final class IPCEventBus {
    private IPCEventBus() {
    }

    /**
     * Client (receives from the core process) or server (the core process). With one process
     * both sides share the EventBus, so there is no channel to open.
     */
    public static void init(Context context, boolean isClient, boolean isServer) {
    }

    public static void ipcPost(Object event) {
        if (event != null) {
            EventBus.getDefault().post(event);
        }
    }
}
