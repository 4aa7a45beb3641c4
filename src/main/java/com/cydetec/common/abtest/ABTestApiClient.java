package com.cydetec.common.abtest;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.cydetec.common.abtest.internal.ABTestApi;

import java.util.Map;

import okhttp3.Interceptor;

/**
 * ABTesting Entry.
 */

public final class ABTestApiClient {

    /**
     * Volatile so the unsynchronized guards below see the flag once init has finished.
     */
    private volatile static boolean sIsInited = false;

    private ABTestApiClient() {
    }

    /**
     * init the sdk ,set {@link ABTestConfig}.
     *
     * @param context
     * @param config {@link ABTestConfig}.
     */
    public static synchronized void init(@NonNull Context context, @NonNull ABTestConfig config) {
        // Each call re-runs ABTestApi.init, which replaces the interceptors its previous call
        // added to the shared client builder.
        if (context == null) {
            throw new NullPointerException("Context can not be null");
        }
        if (config == null) {
            throw new NullPointerException("config can not be null");
        }
        // Only the application context is kept, so a static reference cannot hold an Activity
        // alive.
        ABTestApi.init(context instanceof Application ? context : context.getApplicationContext(),
                config);
        // Uses cached flags if they have not expired. A callback can only be set after init, so on
        // first init a cached result reaches no callback.
        ABTestApi.fetchABTestFlags(false);
        sIsInited = true;
    }

    /**
     * set ABTestCallback.
     *
     * @param callback  {@link ABTestCallback}
     */
    public static void setABTestCallback(@Nullable ABTestCallback callback) {
        if (!sIsInited) {
            throw new IllegalStateException("please use init() to init first!");
        }
        ABTestApi.setABTestCallback(callback);
    }

    /**
     * fetch ABTest flags. it can call when in your applications Entrance for checking the flags.
     * @param forceUpdate
     */
    public static void fetchABTestFlags(boolean forceUpdate) {
        if (!sIsInited) {
            throw new IllegalStateException("please use init() to init first!");
        }
        ABTestApi.fetchABTestFlags(forceUpdate);

    }

    /**
     * get abtest flags.
     * @return
     */
    @NonNull
    public static Map<String,String> getABTestFlags() {
        if (!sIsInited) {
            throw new IllegalStateException("please use init() to init first!");
        }
        return ABTestApi.getABTestFlags();
    }

    /**
     * add an extra interceptor to the http client.
     * @param interceptor {@link Interceptor}
     */
    public static void setInterceptor(@NonNull Interceptor interceptor) {
        if (!sIsInited) {
            throw new IllegalStateException("please use init() to init first!");
        }
        ABTestApi.setHeaderInterceptor(interceptor);
    }
}
