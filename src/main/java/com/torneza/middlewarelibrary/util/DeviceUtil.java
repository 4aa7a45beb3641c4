/*
 * Supplies identifiers and app facts: a random per-installation id kept in private preferences,
 * the Android id with that id as fallback, an MD5 hex of the device id, the package's version name
 * and code, the channel, and whether the active network is Wi-Fi. The id methods chain: getUdid
 * hashes getDeviceId, which reads the Android id and falls back to getUuid.
 */
package com.torneza.middlewarelibrary.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.text.TextUtils;

import com.torneza.middlewarelibrary.config.APPConfigHelper;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

/**
 * Ids of this installation and device, the app's version and channel, and the network kind.
 */
public class DeviceUtil {
    private static final String PREFS = "device_ids";
    private static final String KEY_UUID = "uuid";

    /** A random id made once per installation. */
    public static synchronized String getUuid() {
        // The preference file and key keep the id across launches until app data is cleared. The
        // method is synchronized so two first callers do not each store a different id.
        SharedPreferences prefs = APPConfigHelper.getApplication().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String uuid = prefs.getString(KEY_UUID, null);
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_UUID, uuid).apply();
        }
        return uuid;
    }

    /** The device's id: the Android id, else the installation id. */
    public static String getDeviceID(Context context) {
        String id = null;
        try {
            // A failure reading the setting falls through to the installation id, as does an empty
            // value.
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            id = null;
        }
        return TextUtils.isEmpty(id) ? getUuid() : id;
    }

    public static String getDeviceId() {
        return getDeviceID(APPConfigHelper.getApplication());
    }

    /** A stable hash of the device id. */
    public static String getUdid() {
        return md5(getDeviceId());
    }

    public static String getChannel(Context context) {
        return ChannelUtil.getChannel(context);
    }

    public static String getAppVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        // An empty name and 0 are what callers get when the package manager cannot find this
        // package.
        return info != null && info.versionName != null ? info.versionName : "";
    }

    public static int getAppVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info != null ? info.versionCode : 0;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static boolean isWifi(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        // False with no active network, when that network is not connected, or when it is mobile
        // or any other type.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** Lower-case hex MD5 of the UTF-8 text; "" for null. */
    public static String md5(String text) {
        if (text == null) {
            return "";
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // Masking gives 0..255 so a negative byte prints as two hex digits, e.g. -1
                // becomes "ff"; the 16 digest bytes give 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        } catch (java.io.UnsupportedEncodingException e) {
            return "";
        }
    }
}
