/*
 * Holds reflective handles, one per host method the Factory facade calls, in package-wide static
 * fields that stay null until something in this package assigns them.
 */
package com.cydetec.i;

import java.lang.reflect.Method;

/**
 * Host methods behind {@link Factory}, bound by {@link PluginFramework}.
 */
final class ProxyFactory1Var {
    static Method query;
    static Method queryObject;
    static Method queryPluginContext;
    static Method startActivity;
    static Method startActivityForResult;
    static Method loadPluginActivity;
    static Method loadPluginService;
    static Method loadPluginProvider;
    static Method post;
    static Method register;
    static Method unregister;

    private ProxyFactory1Var() {
    }
}
