// Stand-in for the GrowingIO analytics SDK: keeps the values the app sets in memory and sends nothing.
package com.growingio.android.sdk.collection;

import android.app.Application;
import android.content.SharedPreferences;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class GrowingIO {

    private static final GrowingIO INSTANCE = new GrowingIO();

    private Configuration configuration = new Configuration();
    private String deviceId;
    private String channel;
    private boolean running;
    /** Custom user slots (CS1..CS10) and page slots, by key. */
    private final Map<String, Object> values = new HashMap<>();

    public static GrowingIO getInstance() {
        return INSTANCE;
    }

    /** Starts the SDK; the device id is made once and kept in the app's preferences. */
    public static GrowingIO startWithConfiguration(Application application, Configuration configuration) {
        INSTANCE.configuration = configuration;
        SharedPreferences prefs = application.getSharedPreferences("growingio", 0);
        String id = prefs.getString("device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("device_id", id).apply();
        }
        INSTANCE.deviceId = id;
        INSTANCE.running = !configuration.disabled;
        return INSTANCE;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public GrowingIO setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public void resume() {
        running = !configuration.disabled;
    }

    public void stop() {
        running = false;
    }

    public static void trackBanner(ViewPager viewPager, List<String> banners) {
    }

    public static void trackWebView(WebView webView, WebChromeClient client) {
    }

    public static void setViewInfo(View view, String info) {
    }

    public static void setViewID(View view, String id) {
    }

    /**
     * setPageName, setPageGroup and setPS1 to setPS5 ignore their arguments in this stub, while
     * the GrowingIO SDK stores them as the page's name, group and page-level variables.
     */
    public GrowingIO setPageName(Object page, String name) {
        return this;
    }

    public GrowingIO setPageGroup(Object page, String group) {
        return this;
    }

    public GrowingIO setPS1(Object page, Object value) {
        return this;
    }

    public GrowingIO setPS2(Object page, Object value) {
        return this;
    }

    public GrowingIO setPS3(Object page, Object value) {
        return this;
    }

    public GrowingIO setPS4(Object page, Object value) {
        return this;
    }

    public GrowingIO setPS5(Object page, Object value) {
        return this;
    }

    public GrowingIO setCS1(String key, Object value) {
        values.put("cs1." + key, value);
        return this;
    }

    public GrowingIO setCS3(String key, Object value) {
        values.put("cs3." + key, value);
        return this;
    }

    public GrowingIO setCS5(String key, Object value) {
        values.put("cs5." + key, value);
        return this;
    }

    public GrowingIO setCS6(String key, Object value) {
        values.put("cs6." + key, value);
        return this;
    }

    /**
     * This stub drops custom events, while the GrowingIO SDK queues them with their properties for
     * upload.
     */
    public void track(String eventName, JSONObject properties) {
    }
}
