/*
 * Builds the common data sent with network calls: a parameter map of platform and app version, and
 * a header map with user agent, channel, optional access token, device id, app version and IM
 * version. Version name and app label are read from the package manager through the application
 * held by APPConfigHelper, so that config must be set first. Lookup failures are printed and give
 * null, and that null then goes into the maps.
 */
package com.torneza.middlewarelibrary.config;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.torneza.middlewarelibrary.base.BaseSharedPreferences;
import com.torneza.middlewarelibrary.util.DeviceUtil;
import com.torneza.middlewarelibrary.util.LjLogUtil;
import com.torneza.middlewarelibrary.util.Tools;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class BaseParams {
    private static final String TAG = BaseParams.class.getSimpleName();

    private static final String KEY_MOBILE_TYPE = "mobile_type";
    private static final String KEY_VERSION = "version";

    private static final String PLATFORM_ANDROID = "android";
    /**
     * Created eagerly; the private constructor keeps this the only instance.
     */
    private static BaseParams INSTANCE = new BaseParams();

    private BaseParams() {
    }

    public static BaseParams getInstance() {
        return INSTANCE;
    }

    public Map<String, String> getBaseParams() {
        // A new map on every call, so callers can add their own entries without touching anyone
        // else's.
        Map<String, String> map = new HashMap<>();
        map.put(KEY_MOBILE_TYPE, PLATFORM_ANDROID);
        map.put(KEY_VERSION, getVersionName());
        return map;
    }

    public Map<String, String> getHeaders() {
        Map<String, String> map = new HashMap<>();
        map.put("User-Agent", getUserAgent());
        map.put("Cydetec-Channel", DeviceUtil.getChannel(APPConfigHelper.getApplication()));
        String accessToken = BaseSharedPreferences.getInstance().getToken();
        // When no token is stored, the token header is left out rather than sent empty.
        if (!Tools.isEmpty(accessToken)) {
            map.put("Cydetec-Access-Token", accessToken);
        }
        map.put("Cydetec-Device-Id", DeviceUtil.getDeviceId());
        map.put("Cydetec-Version", BaseParams.getInstance().getVersionName());
        map.put("Cydetec-Im-Version", APPConfigHelper.getImVersion());
        return map;
    }

    /**
     * Format is a fixed prefix, the version, ";", brand, a space, model, "; Android " and the
     * release. For example, version 1.0, brand Brand and model "Model X" give the prefix followed
     * by "1.0;Brand Model+X; Android 12".
     */
    public String getUserAgent() {
        StringBuilder sb = new StringBuilder();
        sb.append("HomeLink").append(getVersionName()).append(";");
        String brand = "";
        String model = "";
        try {
            // Brand and model are URL-encoded so spaces and non-ASCII characters stay header-safe.
            // If encoding fails, both stay empty.
            brand = URLEncoder.encode(Build.BRAND, "UTF-8");
            model = URLEncoder.encode(Build.MODEL, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            LjLogUtil.error("UnsupportedEncodingException", e.getMessage());
        }
        sb.append(brand).append(" ").append(model).append("; ");
        sb.append("Android ").append(Build.VERSION.RELEASE);
        return sb.toString();
    }

    /**
     * Static so it can be called without the instance. It returns null when the application is
     * missing or the package lookup throws.
     */
    public static String getVersionName() {
        String versionName = null;
        try {
            Context context = APPConfigHelper.getApplication();
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public String getAppLabel() {
        String label = null;
        try {
            Context context = APPConfigHelper.getApplication();
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(
                    context.getPackageName(), 0);
            label = packageManager.getApplicationLabel(applicationInfo).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return label;
    }

    public String getMobileType() {
        return PLATFORM_ANDROID;
    }

}
