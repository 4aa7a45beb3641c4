/*
 * Keeps two registries: remote functions, which are binders stored and fetched by name through
 * ServiceManager, and local functions, which are objects in this process looked up by an interface
 * they implement.
 */
package com.cydetec.router.function;

import android.content.Context;
import android.os.IBinder;
import android.util.Log;

import com.cydetec.svcmanager.ServiceManager;

import java.util.HashMap;
import java.util.Map;

public class FunctionBus {

    private static final String TAG = "FunctionBus";

    /**
     * Maps each interface to the last object added for it; a later addFunction for the same
     * interface replaces the earlier one.
     */
    public static Map<Class, Object> sFunctionClassMap = new HashMap<>();

    private FunctionBus() {
        throw new AssertionError("no instance");
    }

    /**
     * 添加一个远程函数
     */
    public static void addRemoteFunction(Context context, String serviceName, IBinder service) {
        Log.d(TAG, "addRemoteFunction >>> serviceName:" + serviceName + ", service:" + service);
        ServiceManager.addService(context, serviceName, service);
    }

    /**
     * 获取一个远程函数
     */
    public static IBinder getRemoteFunction(Context context, String serviceName) {
        Log.d(TAG, "getRemoteFunction >>> serviceName:" + serviceName);
        return ServiceManager.getService(context, serviceName);
    }

    /**
     * 添加一个本地函数
     */
    public static void addFunction(Object object) {
        Log.d(TAG, "addFunction >>> object:" + object);
        // getInterfaces lists only the interfaces the object's own class declares, so interfaces
        // from a superclass, or parents of these interfaces, do not become keys.
        for (Class<?> clazz : object.getClass().getInterfaces()) {
            sFunctionClassMap.put(clazz, object);
        }
    }

    /**
     * 获取一个本地函数
     */
    public static <T> T getFunction(Class<T> clazz) {
        // Unchecked cast; null when nothing was added under exactly this interface.
        T object = (T) sFunctionClassMap.get(clazz);
        Log.d(TAG, "getFunction >>> object:" + object);
        return object;
    }
}
