package com.cydetec.sdk.analytics.internal.storage.db.table;

/**
 * Columns of the "events" table that are read back.
 */
public final class AnalyticsEventTable {

    public static final String[] COLUMNS = {
            "ucid", "pid", "ssid", "version", "sdk_ver", "cid", "net", "net_provider", "ts",
            "longitude", "latitude", "ui_code", "class_name", "referer", "referer_class_name",
            "evt", "evt_data"
    };

    private AnalyticsEventTable() {
    }
}
