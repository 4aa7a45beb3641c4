/*
 * Thin wrappers over the cydetec analytics SDK for tagging views with ids, attaching extra
 * parameters to a view, and recording events with or without extras.
 */
package com.torneza.middlewarelibrary.statistics;

import android.support.annotation.NonNull;
import android.view.View;

import com.google.gson.JsonObject;
import com.cydetec.sdk.analytics.utils.AnalyticsUtils;

import java.util.HashMap;
import java.util.Iterator;

/**
 * LJ埋点工具类，屏蔽掉底层changes的埋点工具类
 */

public class LJAnalyticsUtils {

    public static void setViewId(@NonNull View view, CharSequence id) {
        AnalyticsUtils.setViewId(view, id);
    }

    public static void setViewIdWithExtras(@NonNull View view, CharSequence id, @NonNull HashMap<String, String> eventExtras) {
        // Extras are written into the JsonObject the SDK returns for this view before the id is
        // set. addProperty replaces any property with the same key.
        JsonObject jo = AnalyticsUtils.getExtraParamObject(view);
        Iterator iterator = eventExtras.keySet().iterator();
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            jo.addProperty(key, eventExtras.get(key));
        }
        AnalyticsUtils.setViewId(view, id);
    }

    /** Records an event that no view carries. */
    public static void onEvent(@NonNull String eventId) {
        // An empty map is passed rather than null.
        com.cydetec.sdk.analytics.AnalyticsSdk.recordEvent(eventId, new HashMap<String, String>());
    }

    public static void onEventWithExtras(@NonNull String eventId, @NonNull HashMap<String, String> eventExtras) {
        com.cydetec.sdk.analytics.AnalyticsSdk.recordEvent(eventId, eventExtras);
    }
}
