/*
 * Supplies device and app facts: coordinates, a user-agent text, the app version name and a device
 * id. Coordinates come first from LjLocationService's current location. When that is absent or 0,
 * they fall back to the pair saveLocation stored in shared preferences, so the saved pair acts as
 * the last known position. The user agent is built from the version name and build fields.
 */
package com.torneza.middlewarelibrary.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.torneza.middlewarelibrary.base.BaseSharedPreferences;
import com.torneza.middlewarelibrary.config.APPConfigHelper;
import com.torneza.middlewarelibrary.location.LjLocationService;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 基础数据工具
 */
public class BasicInfoUtil {

    /**
     * Preference keys for the saved coordinates. The readers below repeat the same literals, so a
     * change here must be copied there.
     */
    private static final String latitudeKey = "lat_d";
    private static final String longitudeKey = "lng_d";

    /**
     * 在网络获取到最新的经纬度后，保存在SharedPreferences中
     *
     * @param lat 最新的纬度
     * @param lng 最新的经度
     */
    public static void saveLocation(double lat, double lng) {
        SharedPreferences.Editor editor = BaseSharedPreferences.getInstance().getPreferences().edit();
        // Out-of-range values (beyond ±90 latitude or ±180 longitude) are stored as 0, which the
        // readers return as 0.
        if (Math.abs(lat) > 90) {
            lat = 0;
        }
        if (Math.abs(lng) > 180) {
            lng = 0;
        }
        editor.putString(latitudeKey, String.valueOf(lat));
        editor.putString(longitudeKey, String.valueOf(lng));
        // apply updates the in-memory preferences at once and writes to disk in the background.
        editor.apply();
    }

    public static double getLatitude2() {
        double zf = 0;
        if (LjLocationService.getLocation() != null) {
            zf = LjLocationService.getLocation().getLatitude();
        }
        // A live reading of exactly 0 counts as missing, so a real 0 coordinate is also replaced
        // by the saved value. The saved text was written with String.valueOf, so parsing it gives
        // back the stored number.
        if (zf == 0) {
            SharedPreferences settings = BaseSharedPreferences.getInstance().getPreferences();
            zf = Double.parseDouble(settings.getString("lat_d", "0"));

        }
        return zf;
    }

    public static double getLongitude2() {
        double zf = 0;
        if (LjLocationService.getLocation() != null) {
            zf = LjLocationService.getLocation().getLongitude();
        }
        if (zf == 0) {
            SharedPreferences settings = BaseSharedPreferences.getInstance().getPreferences();
            zf = Double.parseDouble(settings.getString("lng_d", "0"));

        }
        return zf;
    }

    public static String getLatitudeText() {
        double zf = 0;
        if (LjLocationService.getLocation() != null) {
            zf = LjLocationService.getLocation().getLatitude();
        }
        // The saved text is returned as stored, while a live value is formatted with
        // String.valueOf.
        if (zf == 0) {
            SharedPreferences settings = BaseSharedPreferences.getInstance().getPreferences();
            return settings.getString("lat_d", "0");

        }
        return String.valueOf(zf);
    }

    public static String getLongitudeText() {
        double zf = 0;
        if (LjLocationService.getLocation() != null) {
            zf = LjLocationService.getLocation().getLongitude();
        }
        if (zf == 0) {
            SharedPreferences settings = BaseSharedPreferences.getInstance().getPreferences();
            return settings.getString("lng_d", "0");

        }
        return String.valueOf(zf);
    }

    public static String getUserAgent() {
        StringBuilder sb = new StringBuilder();
        // A null version name is appended as the text "null". The result has the shape prefix,
        // version, ";", brand, space, model, "; Android ", release.
        sb.append("ExampleApp").append(BasicInfoUtil.getAppVersionName()).append(";");
        String brand = "";
        String model = "";
        try {
            // URL-encoding turns spaces and other reserved characters into escapes, so a model "X
            // 1" becomes "X+1". If encoding fails, both brand and model stay empty.
            brand = URLEncoder.encode(android.os.Build.BRAND, "UTF-8");
            model = URLEncoder.encode(android.os.Build.MODEL, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            LjLogUtil.error("UnsupportedEncodingException", e.getMessage());
        }
        sb.append(brand).append(" ").append(model).append("; Android ").append(android.os.Build.VERSION.RELEASE);
        return sb.toString();
    }

    public static String getAppVersionName() {
        String versionName = null;// 版本名称
        try {
            // Any failure, including a missing application context, is swallowed and yields null.
            Context context = APPConfigHelper.getApplication();
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packInfo.versionName;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public static String getDeviceId() {
        return DeviceUtil.getDeviceId();
    }
}
