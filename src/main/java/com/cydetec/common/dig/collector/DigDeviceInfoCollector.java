/*
 * Builds a JSON object holding the device brand and model from android.os.Build, serialized by one
 * Gson instance that every call shares.
 */
package com.cydetec.common.dig.collector;

import android.os.Build;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class DigDeviceInfoCollector implements Collector {

    public static final String BRAND = "brand";
    public static final String MODEL = "model";
    private static Gson sGson = null;

    static {
        sGson = new Gson();
    }

    @Override
    public String collect() {
        Map<String, String> infoMap = new HashMap<String, String>();
        infoMap.put(BRAND, Build.BRAND);
        infoMap.put(MODEL, Build.MODEL);

        // The key order in the JSON follows HashMap iteration, not the order of the put calls.
        return sGson.toJson(infoMap);
    }
}
