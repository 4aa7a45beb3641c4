/*
 * Registers and unregisters broadcast receivers at runtime, keeping each in a static field so the
 * matching unregister call can find it. The custom, notification and forward receivers require the
 * app's broadcast permission from senders. The network receiver listens to system connectivity
 * changes and turns them into RefreshEvent posts on the default EventBus. Each register call
 * creates a new receiver and overwrites its field, so pair it with its unregister call on the same
 * Context.
 */
package com.framework.component.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.cydetec.sh.android.event.RefreshEvent;
import com.cydetec.sh.android.manager.NotificationBroadcastReceiver;
import com.cydetec.sh.android.receiver.ForwardReceiver;
import com.cydetec.sh.android.receiver.MyCustomReceiver;

import org.greenrobot.eventbus.EventBus;

public class DynamicRegisterReceiverAction {

    // Only senders that hold this signature permission (the app itself) reach the receivers below.
    private static final String BROADCAST_PERMISSION = "com.cydetec.sh.android.permission.BROADCAST";

    private static MyCustomReceiver customReceiver;
    // 用于网络变化监听的广播接收者
    private static BroadcastReceiver networkReceiver;
    // 用于通知消息监听的广播接收者
    private static NotificationBroadcastReceiver notificationReceiver;
    // 用于转发消息监听的广播接受者
    private static ForwardReceiver forwardReceiver;
    private static ShakeListener shakeListener;

    /**
     * 注册自定义消息的广播
     */
    public static void registerCustomReceiver(Context context) {
        customReceiver = new MyCustomReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.avos.avoscloud.mi_notification_action");
        intentFilter.addAction("com.cydetec.sh");
        // Highest possible priority, so for an ordered broadcast this receiver runs before
        // lower-priority ones.
        intentFilter.setPriority(Integer.MAX_VALUE);
        // A null scheduler makes onReceive run on the main thread.
        context.registerReceiver(customReceiver, intentFilter, BROADCAST_PERMISSION, null);
    }

    /**
     * 反注册自定义消息的广播
     */
    public static void unregisterCustomReceiver(Context context) {
        if (customReceiver != null) {
            // Skipped when nothing is registered, since unregisterReceiver throws
            // IllegalArgumentException for an unknown receiver; the field is cleared either way.
            context.unregisterReceiver(customReceiver);
        }

        customReceiver = null;
    }

    /**
     * 注册网络变化的广播
     */
    public static void registerNetworkReceiver(Context context) {
        networkReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Mobile and Wi-Fi state are read separately with the per-type getNetworkInfo, and
                // either may be null, e.g. on a device without mobile data.
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo dataNetworkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

                NetworkInfo wifiNetworkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);


                // If both network types report null, no event is posted at all.
                if (dataNetworkInfo != null || wifiNetworkInfo != null) {
                    boolean dataConnected = dataNetworkInfo != null && dataNetworkInfo.isConnected();
                    boolean wifiConnected = wifiNetworkInfo != null && wifiNetworkInfo.isConnected();
                    // When at least one info exists, exactly one event is posted: a connection
                    // over either network gives REFRESH_NETWORK_NORMAL, and no connection gives
                    // REFRESH_NETWORK_ERROR.
                    if (dataConnected || wifiConnected) {
                        EventBus.getDefault().post(new RefreshEvent("REFRESH_NETWORK_NORMAL"));
                    }
                    if (!dataConnected && !wifiConnected) {
                        EventBus.getDefault().post(new RefreshEvent("REFRESH_NETWORK_ERROR"));
                    }
                }
            }
        };

        IntentFilter netIntentFilter = new IntentFilter();
        netIntentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registered with no permission and no scheduler, so any sender of this action reaches it
        // and onReceive runs on the main thread.
        context.registerReceiver(networkReceiver, netIntentFilter);
    }

    /**
     * 反注册网络变化的广播
     */
    public static void unregisterNetworkReceiver(Context context) {
        if (networkReceiver != null) {
            context.unregisterReceiver(networkReceiver);
        }

        networkReceiver = null;
    }


    /**
     * 注册通知消息变化的广播
     */
    public static void registerNotificationReceiver(Context context) {
        notificationReceiver = new NotificationBroadcastReceiver();

        IntentFilter intentFilter = new IntentFilter();
        // A sender must use this exact action and hold BROADCAST_PERMISSION for the receiver to
        // get the broadcast.
        intentFilter.addAction("com.shhomelink.component.ACTION_HOUSE_STATUS_BROADCAST");
        context.registerReceiver(notificationReceiver, intentFilter, BROADCAST_PERMISSION, null);
    }

    /**
     * 反注册通知消息变化的广播
     */
    public static void unregisterNotificationReceiver(Context context) {
        if (notificationReceiver != null) {
            context.unregisterReceiver(notificationReceiver);
        }

        notificationReceiver = null;
    }

    /**
     * 注册转发消息广播
     *
     * @param context
     */
    public static void registerForwardReceiver(Context context) {
        forwardReceiver = new ForwardReceiver();

        IntentFilter intentFilter = new IntentFilter();
        // Same rule as the notification action: exact action plus BROADCAST_PERMISSION.
        intentFilter.addAction("com.shhomelink.component.ACTION_FORWARD_BROADCAST");
        context.registerReceiver(forwardReceiver, intentFilter, BROADCAST_PERMISSION, null);
    }

    /**
     * 反注册转发消息的广播
     *
     * @param context
     */
    public static void unregisterForwardReceiver(Context context) {
        if (forwardReceiver != null) {
            context.unregisterReceiver(forwardReceiver);
        }

        forwardReceiver = null;
    }

    public static void initShakeListener(final Context context) {
        // 摇一摇监听当前不做任何注册
        if (shakeListener == null) {
        }
    }

    public static void stopShakeListener(Context context) {
        if (shakeListener != null) {
            // Unregisters the sensor before dropping the reference, so a second stop call does
            // nothing.
            shakeListener.unregisterSensor();
        }

        shakeListener = null;
    }
}
