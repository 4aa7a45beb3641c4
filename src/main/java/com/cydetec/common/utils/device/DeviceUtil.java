package com.cydetec.common.utils.device;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.util.UUID;

/**
 * 设备信息工具
 */
public final class DeviceUtil {

    private static final String PREFS = "common_device";
    private static final String KEY_DEVICE_ID = "device_id";
    /** The id Android answers on some broken builds for every device. */
    private static final String BROKEN_ANDROID_ID = "9774d56d682e549c";

    private static String sDeviceId;

    private DeviceUtil() {
    }

    /**
     * @return the device's ANDROID_ID, or a random id kept in the app's preferences when there is none
     */
    public static synchronized String getDeviceID(Context context) {
        if (sDeviceId != null) {
            return sDeviceId;
        }
        String id = null;
        try {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception ignored) {
        }
        if (TextUtils.isEmpty(id) || BROKEN_ANDROID_ID.equals(id)) {
            SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            id = sp.getString(KEY_DEVICE_ID, null);
            if (TextUtils.isEmpty(id)) {
                id = UUID.randomUUID().toString().replace("-", "");
                sp.edit().putString(KEY_DEVICE_ID, id).apply();
            }
        }
        sDeviceId = id;
        return id;
    }

    /**
     * @return the screen size in pixels as "width*height"
     */
    public static String getScreenSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels + "*" + dm.heightPixels;
    }
}
