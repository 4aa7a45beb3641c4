/*
 * Holds one process-wide switch, false until set, and an upload interval constant of 30.
 */
package com.torneza.middlewarelibrary.statistics.DigStatistics;

public class DigConfig {
    public static final int UPLOAD_INTERVAL = 30;
    private static boolean enabled = false;

    public static boolean getEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean en) {
        enabled = en;
    }
}
