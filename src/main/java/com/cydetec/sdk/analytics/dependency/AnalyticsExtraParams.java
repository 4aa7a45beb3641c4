package com.cydetec.sdk.analytics.dependency;

import com.google.gson.JsonObject;

/**
 * A page (or adapter) that adds its own parameters to the events recorded on it.
 */
public interface AnalyticsExtraParams {

    /**
     * @param identifier the kind of event: e.g. 2 page enter/leave, 3 list scroll
     * @return the extra parameters, or null for none
     */
    JsonObject getExtraParams(int identifier);
}
