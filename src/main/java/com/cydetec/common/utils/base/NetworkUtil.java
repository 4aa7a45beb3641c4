/*
 * Reports the device's connection state from the active NetworkInfo: isConnected gives a yes or
 * no, and getConnectionType sorts the active network into Wi-Fi, a mobile generation, unknown or
 * disconnected. Both go through activeNetwork, which yields null whenever the state can't be read,
 * so those cases count as disconnected. getSimOperator reads the SIM operator code from
 * TelephonyManager on its own.
 */
package com.cydetec.common.utils.base;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * 网络状态工具
 */
public final class NetworkUtil {

    /**
     * Type codes returned by getConnectionType; TYPE_DISCONNECTED is kept well apart from the
     * connected codes 0 to 4.
     */
    public static final byte TYPE_UNKNOWN = 0;
    public static final byte TYPE_WIFI = 1;
    public static final byte TYPE_2G = 2;
    public static final byte TYPE_3G = 3;
    public static final byte TYPE_4G = 4;
    public static final byte TYPE_DISCONNECTED = 99;

    private NetworkUtil() {
    }

    /**
     * Returns null when the system has no ConnectivityManager or when a SecurityException is
     * thrown, as happens without the network-state permission, so callers need only one null
     * check.
     */
    private static NetworkInfo activeNetwork(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            return cm == null ? null : cm.getActiveNetworkInfo();
        } catch (SecurityException e) {
            return null;
        }
    }

    public static boolean isConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    /**
     * @return {@link #TYPE_WIFI}, {@link #TYPE_2G}, {@link #TYPE_3G}, {@link #TYPE_4G},
     * {@link #TYPE_DISCONNECTED} or {@link #TYPE_UNKNOWN}
     */
    public static byte getConnectionType(Context context) {
        NetworkInfo info = activeNetwork(context);
        // Tested first so that a null info never reaches getType, and a network that exists but is
        // not connected also counts as disconnected.
        if (info == null || !info.isConnected()) {
            return TYPE_DISCONNECTED;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return TYPE_WIFI;
        }
        // Connected networks that are neither Wi-Fi nor mobile, such as Ethernet, give
        // TYPE_UNKNOWN.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return TYPE_UNKNOWN;
        }
        // Maps the mobile subtype to a generation, for example NETWORK_TYPE_HSPAP gives TYPE_3G
        // and NETWORK_TYPE_LTE gives TYPE_4G; any subtype not listed falls to TYPE_UNKNOWN.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return TYPE_2G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return TYPE_3G;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return TYPE_4G;
            default:
                return TYPE_UNKNOWN;
        }
    }

    /**
     * @return the SIM operator code (MCC+MNC), "" when none
     */
    public static String getSimOperator(Context context) {
        // A missing TelephonyManager and a null operator code both end as "".
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = tm == null ? null : tm.getSimOperator();
        return operator == null ? "" : operator;
    }
}
