package com.cydetec.svcmanager;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;

import com.cydetec.svcmanager.creators.IServiceChannel;

import java.lang.ref.SoftReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Aggregator of services api for service factory.
 */
public final class ServiceManager {
    private final static String TAG = ServiceManager.class.getSimpleName();

    /**Tag in intent to specify service name*/
    public static final String SERVICE_NAME_KEY = "servcie_name";

    /**Name of intent that to indicate one service's binder died*/
    public static final String BINDER_DIED_ACTION =
            "com.cydetec.svcmanager.action.BINDER_DIED_ACTION";

    private static IServiceChannel sServerChannel;
    private static Uri sServiceChannelUri = null;

    /**
     * Soft references let cached binders be reclaimed under memory pressure, and a cleared entry
     * falls through to the channel again. ConcurrentHashMap rejects null keys, so a null name
     * throws here.
     */
    private static Map<String, SoftReference<IBinder>> sIBinderCache =
            new ConcurrentHashMap<String, SoftReference<IBinder>>();

    /**
     * Set service manager environment
     * @param isDebug Enable debug output
     * @param isLocalProvider Is local provider (Same process)
     */
    public static void setServiceManagerEnv(boolean isDebug, boolean isLocalProvider) {
        ServiceManagerEnv.setIsDebug(isDebug);
        ServiceManagerEnv.setIsLocalProvider(isLocalProvider);
    }

    /**
     * Set service manager environment
     * @param isDebug Enable debug output
     */
    public static void setServiceManagerEnv(boolean isDebug) {
        ServiceManagerEnv.setIsDebug(isDebug);
    }

    /**
     * Fetch a service binder by it's name and context
     * @param context Context of application hold service channel provider
     * @param name Name of the service that you want to fetch
     * @return Null for can't find service with specified name, otherwise not null
     */
    public static IBinder getService(Context context, String name) {
        if (ServiceManagerEnv.isDebug()) {
            Log.d(TAG, "[getService] begin = " + SystemClock.elapsedRealtime());
        }

        IBinder service = null;

        // A cache hit returns at once, with no channel round trip and no check that the binder is
        // still alive.
        SoftReference<IBinder> ref = sIBinderCache.get(name);
        if (ref != null) {
            service = ref.get();
        }

        if (service != null) return service;

        IServiceChannel channel = getServerChannel(context);
        if (channel == null) {
            return null;
        }

        try {
            service = channel.getService(name);
            if (service != null) {
                if (ServiceManagerEnv.isDebug()) {
                    Log.d(TAG, "[getService] Found service from remote service channel: " + name);
                }
                // The wrapped binder is what gets cached, so later cache hits also return the
                // wrapper.
                service = ServiceWrapper.factory(context, name, service);
                sIBinderCache.put(name, new SoftReference<IBinder>(service));
            }
        } catch (RemoteException e) {
            if (ServiceManagerEnv.isDebug()) {
                Log.e(TAG, "[getService] Error when getting service from service channel...", e);
            }
        }

        if (ServiceManagerEnv.isDebug()) {
            Log.d(TAG, "[getService] end = " + SystemClock.elapsedRealtime());
        }
        return service;
    }

    /**
     * Add a service binder to service channel
     * @param context Context of application hold service channel provider
     * @param name Name of the service that you want to add
     * @param service Service binder that you want to hold
     * @return True for operation success, otherwise false
     */
    public static boolean addService(Context context, String name, IBinder service) {
        IServiceChannel channel = getServerChannel(context);

        if (channel == null) {
            return false;
        }

        try {
            channel.addService(name, service);
        } catch (RemoteException e) {
            if (ServiceManagerEnv.isDebug()) {
                Log.e(TAG, "Add service failed...", e);
            }
        }

        // This is true even when the remote call threw. False means only that no channel was
        // reachable.
        return true;
    }

    /**
     * Remove a service binder from service channel
     * @param context Context of application hold service channel provider
     * @param name Name of the service that you want to remove
     * @return True for operation success, otherwise false
     */
    public static boolean removeService(Context context, String name) {
        // The local entry is dropped before the channel lookup, so it is gone even when this
        // returns false.
        if (sIBinderCache.containsKey(name)) {
            sIBinderCache.remove(name);
        }

        IServiceChannel channel = getServerChannel(context);

        if (channel == null) {
            return false;
        }

        try {
            channel.removeService(name);
        } catch (RemoteException e) {
            if (ServiceManagerEnv.isDebug()) {
                Log.e(TAG, "Remove service failed...", e);
            }
            return false;
        }

        return true;
    }

    static IServiceChannel getServerChannel(Context context) {
        if (ServiceManagerEnv.isDebug()) {
            Log.d(TAG, "[getServerChannel] begin = " + SystemClock.elapsedRealtime());
        }

        IServiceChannel channel = null;

        // A cached remote channel is reused only while its binder is alive and answers a ping.
        // Otherwise the provider is queried again.
        if (sServerChannel != null
                && sServerChannel.asBinder().isBinderAlive()
                && sServerChannel.asBinder().pingBinder()) {
            return sServerChannel;
        }

        // In-process mode returns the local implementation without a provider query and never
        // stores it in sServerChannel.
        if (ServiceManagerEnv.isLocalProvider()) {
            return ServiceChannelImpl.sServiceChannelImpl;
        }

        // Without a context there is no way to reach the provider, so this returns null.
        if (context == null) return channel; // Null for can't find one

        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(
                    getServiceChannelUri(context), null, null, null, null);
            // The channel binder is delivered inside the cursor returned by the provider query.
            IBinder binder = ServiceChannelCursor.getBinder(cursor);
            channel = IServiceChannel.Stub.asInterface(binder);
            sServerChannel = channel;
        } catch (Exception e) {
            if (ServiceManagerEnv.isDebug()) {
                Log.e(TAG, "Error fetching service manager binder object using provider: ", e);
            }
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    if (ServiceManagerEnv.isDebug()) {
                        Log.e(TAG, "Error closing cursor: ", e);
                    }
                }
            }
        }

        if (ServiceManagerEnv.isDebug()) {
            Log.d(TAG, "[getServerChannel] end = " + SystemClock.elapsedRealtime());
        }
        return channel;
    }

    static Uri getServiceChannelUri(Context context) {
        if (sServiceChannelUri == null) {
            String authority = context.getPackageName() + ".svcmanager";
            sServiceChannelUri  = Uri.parse(
                    "content://"
                    + authority + "/"
                    + "severchannel");
        }
        return sServiceChannelUri;
    }

}
