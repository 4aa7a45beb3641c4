/*
 * Holds reflective handles for the Factory2 hooks in package-wide static fields that stay null
 * until assigned, one field for each of the twelve Factory2 methods.
 */
package com.cydetec.i;

import java.lang.reflect.Method;

/**
 * Host methods of Factory2 (activity and service hooks), bound by {@link PluginFramework}.
 */
final class ProxyFactory2Var {
    static Method createActivityContext;
    static Method handleActivityCreateBefore;
    static Method handleActivityCreate;
    static Method handleActivityDestroy;
    static Method handleRestoreInstanceState;
    static Method handleServiceCreate;
    static Method handleServiceDestroy;
    /**
     * Factory2 has two overloads each of startActivity and startActivityForResult, so each of
     * those names takes two fields here.
     */
    static Method startActivity;
    static Method startActivity2;
    static Method startActivityForResult;
    static Method startActivityForResult2;
    static Method fetchPlugins;

    private ProxyFactory2Var() {
    }
}
