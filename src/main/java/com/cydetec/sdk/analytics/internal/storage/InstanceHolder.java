/*
 * Holds the storage manager singleton, which is built when this class first loads; building it
 * also starts its background thread.
 */
package com.cydetec.sdk.analytics.internal.storage;

/**
 * 延迟初始化
 */
class InstanceHolder {
    static AnalyticsStorageManager sInstance = new AnalyticsStorageManager();

    private InstanceHolder() {}
}
