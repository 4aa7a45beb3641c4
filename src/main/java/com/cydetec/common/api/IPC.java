package com.cydetec.common.api;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.cydetec.common.utils.system.AppUtil;

/**
 * Local broadcasts between the host's processes and plug-ins. The plug-ins run in the host's own
 * processes, so a broadcast reaches the receivers of the process it is sent in: one to another
 * process is dropped there. PluginFramework binds these static methods by name.
 */
public final class IPC {

    /** The host's process information, set by the host at start. */
    public static com.cydetec.main.IPC sImpl;

    private IPC() {
    }

    /**
     * @param target the full name of the process the receivers live in
     */
    public static boolean sendLocalBroadcast2Process(Context context, String target, Intent intent) {
        if (!TextUtils.equals(target, AppUtil.currentProcessName(context))) {
            return false;
        }
        return LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * @param plugin the plug-in the broadcast is meant for, passed to the receivers as extra "plugin"
     */
    public static boolean sendLocalBroadcast2Plugin(Context context, String plugin, Intent intent) {
        Intent copy = new Intent(intent);
        copy.putExtra("plugin", plugin);
        return LocalBroadcastManager.getInstance(context).sendBroadcast(copy);
    }

    public static boolean sendLocalBroadcast2All(Context context, Intent intent) {
        return LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
