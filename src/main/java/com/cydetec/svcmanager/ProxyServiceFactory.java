/*
 * Resolves the static getService(String) method of com.cydetec.svcmanager.ServiceFactory by
 * reflection once, when the class loads, and forwards each lookup to it, returning null when the
 * method was not found or the call throws.
 */
package com.cydetec.svcmanager;

import android.os.IBinder;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Proxy factory of ServiceFactory
 */
public class ProxyServiceFactory {
    private final static String TAG = "ProxyServiceFactory";

    /**
     * Stays null if the static block fails, and then getService returns null without trying a
     * call.
     */
    private static Method getService = null;
    static {
        try {
            ClassLoader cl = ProxyServiceFactory.class.getClassLoader();
            Class<?> cls = cl.loadClass("com.cydetec.svcmanager.ServiceFactory");
            getService = cls.getDeclaredMethod("getService", String.class);
        } catch (Throwable e){
            Log.e(TAG, e.getMessage(), e);
        }
    }

    public final static IBinder getService (String serviceName) {
        if (getService == null) {
            return null;
        }
        try {
            // The receiver is null because the target method is static.
            return (IBinder)getService.invoke(null, serviceName);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

        // Invocation failed
        return null;
    }

}
