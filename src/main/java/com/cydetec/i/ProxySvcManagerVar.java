package com.cydetec.i;

import java.lang.reflect.Method;

/**
 * Host methods of the service manager, bound by {@link PluginFramework}.
 */
final class ProxySvcManagerVar {
    static Method getService;
    static Method addService;
    static Method removeService;

    private ProxySvcManagerVar() {
    }
}
