/*
 * Static getters and setters for debug switches and overrides. The virtual-city and option flags,
 * base URL, token, custom URL list and IM network mode live in one SharedPreferences object, taken
 * once when the class loads. The evalv2 A/B flag lives in LjSpHelper instead. The plain preference
 * reads fall back to false, an empty string or IM_NET_MODE_0 when nothing is stored.
 */
package com.torneza.middlewarelibrary.debugging;

import android.app.Activity;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.torneza.middlewarelibrary.base.BaseSharedPreferences;
import com.torneza.middlewarelibrary.sp.LjSpHelper;
import com.torneza.middlewarelibrary.util.DataUtil;

import java.util.List;

/**
 *
 * Debug option util
 *
 */
public class DebugOptionUtil {
    private static final String OPTION_ENABLE_KEY = "pref_debug_option_enable";
    private static final String VIRTUAL_CITY_ENABLE_KEY = "pref_debug_virtual_city_enable";
    private static final String BASE_URL_KEY = "pref_debug_base_url";
    private static final String TOKEN_KEY = "pref_debug_token";
    private static final String CUSTOM_URLS_KEY = "pref_debug_custom_urls";
    private static final String IM_NET_CONFIG_KEY = "pref_debug_im_net_config";

    /**
     * Read during class initialization, so the first use of this class needs BaseSharedPreferences
     * to be able to supply its preferences.
     */
    private static SharedPreferences prefs = BaseSharedPreferences.getInstance().getPreferences();

    public static void setVirtualCityEnable(boolean enable) {
        prefs.edit().putBoolean(VIRTUAL_CITY_ENABLE_KEY, enable).apply();
    }

    public static boolean isVirtualCityEnable() {
        return prefs.getBoolean(VIRTUAL_CITY_ENABLE_KEY, false);
    }

    public static void setOptionEnable(boolean enable) {
        prefs.edit().putBoolean(OPTION_ENABLE_KEY, enable).apply();
    }

    public static boolean isAbtestEvalV2Enabled() {
        // Stored as an int in the module_debug_option group; only the value 1 counts as enabled.
        return LjSpHelper.getInstance().getInt("module_debug_option", "abtest_evalv2") == 1;
    }

    public static void setAbtestEvalV2Enabled(boolean enabled) {
        int value = enabled ? 1 : 0;
        LjSpHelper.getInstance().putInt("module_debug_option", "abtest_evalv2", value);
    }

    public static boolean isOptionEnable() {
        return prefs.getBoolean(OPTION_ENABLE_KEY, false);
    }

    public static void setToken(String token) {
        prefs.edit().putString(TOKEN_KEY, token).apply();
    }

    public static String getToken() {
        return prefs.getString(TOKEN_KEY, "");
    }

    public static void setBaseUrl(String baseUrl) {
        prefs.edit().putString(BASE_URL_KEY, baseUrl).apply();
    }

    public static String getBaseUrl() {
        return prefs.getString(BASE_URL_KEY, "");
    }

    public static void setCustomUrls(List<String> customUrls) {
        Gson gson = new Gson();
        // Saved as a JSON array string, for example ["a","b"], and parsed back by getCustomUrls.
        String jsonString = gson.toJson(customUrls);
        prefs.edit().putString(CUSTOM_URLS_KEY, jsonString).apply();
    }

    public static List<String> getCustomUrls() {
        String jsonString = prefs.getString(CUSTOM_URLS_KEY, "");
        new DataUtil();
        return DataUtil.fromJsonList(jsonString, String.class);
    }

    /**
     * Named values for the IM network config; getImNetConfig returns mode 0 when none is stored.
     */
    public static final int IM_NET_MODE_0 = 0;
    public static final int IM_NET_MODE_1 = 1;
    public static final int IM_NET_MODE_2 = 2;

    public static void setImNetConfig(int config){
        // Unlike the other preference setters here, this uses commit, which writes synchronously
        // and blocks until the value is saved.
        prefs.edit().putInt(IM_NET_CONFIG_KEY, config).commit();
    }

    public static int getImNetConfig(){
        return prefs.getInt(IM_NET_CONFIG_KEY, IM_NET_MODE_0);
    }

    public static void initDebugOptions(Activity activity) {
    }
}
