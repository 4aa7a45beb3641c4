package com.cydetec.common.api;

import java.lang.reflect.Method;

/**
 * The host's IPC broadcast methods, bound by PluginFramework (static methods of the host's
 * com.cydetec.common.api.IPC).
 */
public final class ProxyIpcVar {

    public static Method sendLocalBroadcast2Process;
    public static Method sendLocalBroadcast2Plugin;
    public static Method sendLocalBroadcast2All;

    private ProxyIpcVar() {
    }
}
