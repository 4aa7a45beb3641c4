/*
 * Binds plug-in code to the host. It loads host classes through a given class loader and stores
 * their methods as reflective handles in ProxyFactory1Var, ProxyFactory2Var, ProxyIpcVar and
 * ProxySvcManagerVar. init runs the binding at most once under LOCK, then initializes
 * PluginEventBus on every call. mHostInitialized becomes true only after all four classes and
 * their required methods were found, and Factory checks that flag before each host call.
 */
package com.cydetec.i;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.MessageQueue;
import android.util.Log;

import com.cydetec.common.api.ProxyIpcVar;
import com.cydetec.common.api.ProxyKillableMonitorVar;
import com.cydetec.common.api.runtime.ReportVar;
import com.cydetec.i.eventbus.PluginEventBus;

public class PluginFramework {
    private static final String TAG = "PluginFramework";

    /**
     * Serializes initLocked so that concurrent init calls see a single binding attempt.
     */
    static final Object LOCK = new Object();
    /**
     * Set before the attempt, so a failed first attempt is not retried and later calls return
     * false.
     */
    static boolean mInitialized;
    /**
     * Factory reads this before every reflective call; within this class it is written only by
     * initLocked.
     */
    public static boolean mHostInitialized;

    public static final boolean init(String app, ClassLoader loader) {
        synchronized (LOCK) {
            boolean ret = initLocked(loader);
            // Runs even when host binding failed or had already been done.
            PluginEventBus.init(app);
            return ret;
        }
    }

    public static final boolean isHostInitialized() {
        return mHostInitialized;
    }

    private static final boolean initLocked(ClassLoader loader) {
        // Repeat calls return the first result without reloading any class.
        if (mInitialized) return mHostInitialized;
        mInitialized = true;
        try {
            {
                // Resolved through the given loader, so which Factory class gets bound depends on
                // that loader and not on this class's own loader.
                Class<?> cls = loader.loadClass("com.cydetec.i.Factory");
                init1Locked(cls);
            }
            {
                Class<?> cls = loader.loadClass("com.cydetec.i.Factory2");
                init2Locked(cls);
            }
            {
                Class<?> cls = loader.loadClass("com.cydetec.common.api.IPC");
                init3Locked(cls);
            }
            {
                Class<?> cls = loader.loadClass("com.cydetec.svcmanager.ServiceManager");
                init4Locked(cls);
            }
            // Reached only if every loadClass call and every required lookup succeeded. On
            // failure, handles assigned earlier stay set while this flag stays false.
            mHostInitialized = true;
        } catch (Throwable e) {
            // Catching Throwable also covers ClassNotFoundException and linkage errors raised by
            // loadClass.
            Log.e(TAG, e.getMessage(), e);
        }
        return mHostInitialized;
    }

    /**
     * Binds the host Factory methods; the nine looked up first are required, and any missing one
     * aborts the whole init.
     */
    private static final void init1Locked(Class<?> cls) throws NoSuchMethodException {
        // getDeclaredMethod finds only methods declared on that exact class, not inherited ones,
        // and throws NoSuchMethodException when one is missing.
        ProxyFactory1Var.query = cls.getDeclaredMethod("query", new Class[]{String.class, String.class});
        ProxyFactory1Var.queryPluginContext = cls.getDeclaredMethod("queryPluginContext", new Class[]{String.class});
        ProxyFactory1Var.startActivity = cls.getDeclaredMethod("startActivity", new Class[]{Context.class, Intent.class, String.class, String.class, int.class});
        ProxyFactory1Var.loadPluginActivity = cls.getDeclaredMethod("loadPluginActivity", new Class[]{Intent.class, String.class, String.class, int.class});
        ProxyFactory1Var.loadPluginService = cls.getDeclaredMethod("loadPluginService", new Class[]{String.class, String.class, int.class});
        ProxyFactory1Var.loadPluginProvider = cls.getDeclaredMethod("loadPluginProvider", new Class<?>[]{String.class, String.class, int.class});
        ProxyFactory1Var.post = cls.getDeclaredMethod("post", new Class[]{String.class, Object.class});
        ProxyFactory1Var.register = cls.getDeclaredMethod("register", new Class[]{String.class, String[].class});
        ProxyFactory1Var.unregister = cls.getDeclaredMethod("unregister", new Class[]{String.class, String[].class});
        // Optional: Factory.queryObject and Factory.startActivityForResult stay inert without them.
        try {
            // If queryObject is missing, the startActivityForResult lookup is skipped too, because
            // both share one try block.
            ProxyFactory1Var.queryObject = cls.getDeclaredMethod("queryObject", new Class[]{String.class, String.class});
            ProxyFactory1Var.startActivityForResult = cls.getDeclaredMethod("startActivityForResult", new Class[]{Activity.class, Intent.class, int.class, String.class, String.class, int.class});
        } catch (Throwable e) {
        }
    }

    /**
     * Binds activity and service lifecycle hooks and start helpers from Factory2; only
     * handleActivityCreateBefore and fetchPlugins are optional.
     */
    private static final void init2Locked(Class<?> cls) throws NoSuchMethodException {
        ProxyFactory2Var.createActivityContext = cls.getDeclaredMethod("createActivityContext", new Class<?>[]{Activity.class, Context.class});
        try {
            ProxyFactory2Var.handleActivityCreateBefore = cls.getDeclaredMethod("handleActivityCreateBefore", new Class<?>[]{Activity.class, Bundle.class});
        } catch (Throwable e) {
        }
        ProxyFactory2Var.handleActivityCreate = cls.getDeclaredMethod("handleActivityCreate", new Class<?>[]{Activity.class, Bundle.class});
        ProxyFactory2Var.handleActivityDestroy = cls.getDeclaredMethod("handleActivityDestroy", new Class<?>[]{Activity.class});
        ProxyFactory2Var.handleRestoreInstanceState = cls.getDeclaredMethod("handleRestoreInstanceState", new Class<?>[]{Activity.class, Bundle.class});
        ProxyFactory2Var.handleServiceCreate = cls.getDeclaredMethod("handleServiceCreate", new Class<?>[]{Service.class});
        ProxyFactory2Var.handleServiceDestroy = cls.getDeclaredMethod("handleServiceDestroy", new Class<?>[]{Service.class});
        ProxyFactory2Var.startActivity = cls.getDeclaredMethod("startActivity", new Class<?>[]{Activity.class, Intent.class});
        // The host class has two startActivity overloads, told apart here by their parameter
        // types.
        ProxyFactory2Var.startActivity2 = cls.getDeclaredMethod("startActivity", new Class<?>[]{Context.class, Intent.class, String.class, String.class, int.class, boolean.class});
        ProxyFactory2Var.startActivityForResult = cls.getDeclaredMethod("startActivityForResult", new Class<?>[]{Activity.class, Intent.class, int.class});
        // Integer.TYPE is the same Class object as int.class used in the lookups above.
        ProxyFactory2Var.startActivityForResult2 = cls.getDeclaredMethod("startActivityForResult", new Class[]{Activity.class, Intent.class, Integer.TYPE, Bundle.class});
        try {
            // Factory.fetchPlugins and Factory.fetchPlugin invoke this handle.
            ProxyFactory2Var.fetchPlugins = cls.getDeclaredMethod("fetchPlugins", new Class<?>[]{String.class});
        } catch (Throwable e) {
        }
    }

    /**
     * Binds three local-broadcast methods of the host IPC class; all three are required.
     */
    private static final void init3Locked(Class<?> cls) throws NoSuchMethodException {
        ProxyIpcVar.sendLocalBroadcast2Process = cls.getDeclaredMethod("sendLocalBroadcast2Process", new Class<?>[]{Context.class, String.class, Intent.class});
        ProxyIpcVar.sendLocalBroadcast2Plugin = cls.getDeclaredMethod("sendLocalBroadcast2Plugin", new Class<?>[]{Context.class, String.class, Intent.class});
        ProxyIpcVar.sendLocalBroadcast2All = cls.getDeclaredMethod("sendLocalBroadcast2All", new Class<?>[]{Context.class, Intent.class});
    }

    /**
     * Binds the get, add and remove service methods of the host ServiceManager; all three are
     * required.
     */
    private static final void init4Locked(Class<?> cls) throws NoSuchMethodException {
        ProxySvcManagerVar.getService = cls.getDeclaredMethod("getService", new Class<?>[]{Context.class, String.class});
        ProxySvcManagerVar.addService = cls.getDeclaredMethod("addService", new Class<?>[]{Context.class, String.class, IBinder.class});
        ProxySvcManagerVar.removeService = cls.getDeclaredMethod("removeService", new Class<?>[]{Context.class, String.class});
    }

    private static final void init5xLocked(Class<?> cls) throws NoSuchMethodException {
        ProxyKillableMonitorVar.registerKillable = cls.getDeclaredMethod("registerKillable", new Class<?>[]{MessageQueue.IdleHandler.class});
        ProxyKillableMonitorVar.unregisterKillable = cls.getDeclaredMethod("unregisterKillable", new Class<?>[]{MessageQueue.IdleHandler.class});
        ProxyKillableMonitorVar.update = cls.getDeclaredMethod("update", new Class<?>[0]);
    }

    private static final void init5yLocked(ClassLoader loader) {
        try {
            Class<?> cls = loader.loadClass("Report");
            ReportVar.reportLog = cls.getDeclaredMethod("reportLog", new Class<?>[]{Integer.TYPE, String.class});
            ReportVar.reportStatus = cls.getDeclaredMethod("reportStatus", new Class<?>[]{Integer.TYPE, String.class});
        } catch (Throwable e) {
        }
    }
}
