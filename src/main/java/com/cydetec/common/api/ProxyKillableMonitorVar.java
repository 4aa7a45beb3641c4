package com.cydetec.common.api;

import java.lang.reflect.Method;

/**
 * The host's killable-monitor methods, bound by PluginFramework.
 */
public final class ProxyKillableMonitorVar {

    public static Method registerKillable;
    public static Method unregisterKillable;
    public static Method update;

    private ProxyKillableMonitorVar() {
    }
}
