/*
 * Holds the database singleton, built when this class first loads.
 */
package com.cydetec.sdk.analytics.internal.storage.db;

/**
 * 延迟加载
 */
class InstanceHolder {
    static AnalyticsDb sInstance = new AnalyticsDb();

    private InstanceHolder() {}
}
