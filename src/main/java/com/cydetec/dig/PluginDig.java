/*
 * Posts one analytics event per plugin status report by reusing a preset item and preset request
 * parameters. setDigParam stores both in static fields, and until it has been called with non-null
 * values digPost returns without sending. Each digPost call writes the plugin's item id and an
 * extra object into the stored item's action. It then wraps that item in a one-element list and
 * hands it, with the stored parameters, to a static client whose callbacks only log at debug
 * level.
 */
package com.cydetec.dig;

import android.support.annotation.NonNull;
import android.util.Log;

import com.google.gson.JsonObject;
import com.cydetec.common.dig.DigApiClient;
import com.cydetec.common.dig.DigCallBack;
import com.cydetec.common.dig.DigConfig;
import com.cydetec.common.dig.DigParams;
import com.cydetec.common.dig.DigPostItemData;
import com.cydetec.common.dig.DigTimelyApiClient;
import com.cydetec.env.LogEnv;

import java.util.ArrayList;
import java.util.List;

public class PluginDig {

    private static final String TAG = "PluginDig";

    public static final String PLUGIN_DIG_STATUS_SUCCESS = "success";
    public static final String PLUGIN_DIG_STATUS_FAILURE = "failure";

    public static class PluginDigParam {
        public String pluginName;
        public String pluginVersion;
        public String status;
        public String itemId;
    }

    private static DigParams sDigParams;
    private static DigPostItemData sDigPostItemData;

    /**
     * Both values are shared by every later digPost call, so setting them again changes where all
     * following events come from.
     */
    public static void setDigParam(DigParams digParams, DigPostItemData digPostItemData) {
        sDigParams = digParams;
        sDigPostItemData = digPostItemData;
    }

    /**
     * pluginDigParam must be non-null, since its fields are read without a check; a null field
     * becomes a JSON null property.
     */
    public static void digPost(PluginDigParam pluginDigParam) {
        if (sDigParams == null || sDigPostItemData == null) {
            return;
        }

        List<DigPostItemData> digPostItems = new ArrayList<>();

        JsonObject action = sDigPostItemData.getAction();
        if (action == null) {
            return;
        }

        // The same action object is changed in place on every call, so item_id and extra from an
        // earlier call are replaced rather than merged.
        JsonObject extra = new JsonObject();
        extra.addProperty("pluginName", pluginDigParam.pluginName);
        extra.addProperty("pluginVersion", pluginDigParam.pluginVersion);
        extra.addProperty("status", pluginDigParam.status);
        action.addProperty("item_id", pluginDigParam.itemId);
        action.add("extra", extra);

        digPostItems.add(sDigPostItemData);
        // Success and error are only logged, and only when plugin debug logging is on; a failed
        // post is not retried here.
        sDigApiClient.postMethod(digPostItems, new DigCallBack() {
            @Override
            public void success() {
                if (LogEnv.PLUGIN_LOGD_ENABLED) {
                    Log.d(TAG, "success: **********");
                }
            }

            @Override
            public void error(Throwable throwable) {
                if (LogEnv.PLUGIN_LOGD_ENABLED) {
                    Log.d(TAG, "error: **********");
                }
            }
        }, sDigParams);
    }

    /**
     * Built once when the class initializes; the config turns on logcat printing and supplies the
     * endpoint through getServerType.
     */
    private static final DigApiClient sDigApiClient = new DigTimelyApiClient(null, new DigConfig() {
        @Override
        public boolean isPrintLogCat() {
            return true;
        }

        @NonNull
        @Override
        public String getServerType() {
            return "https://dig.analytics.example/t.gif";
        }
    });
}
