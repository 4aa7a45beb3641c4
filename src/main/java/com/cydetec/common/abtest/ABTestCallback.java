package com.cydetec.common.abtest;

import android.support.annotation.NonNull;

import java.util.Map;

/**
 * Gets the A/B flags after each fetch (the stored ones when the fetch failed).
 */
public interface ABTestCallback {

    void onResult(@NonNull Map<String, String> flags);
}
