package com.cydetec.env;

/**
 * Log switches of the host (MAIN_*) and of the plug-in framework (PLUGIN_*); the host sets them
 * once at start with {@link #setLogEnv(boolean)}.
 */
public final class LogEnv {
    public static boolean MAIN_LOGD_ENABLED = false;
    public static boolean PLUGIN_LOGD_ENABLED = false;
    public static boolean PLUGIN_LOGI_ENABLED = false;
    public static boolean PLUGIN_LOGW_ENABLED = false;
    public static boolean PLUGIN_LOGE_ENABLED = true;

    private LogEnv() {
    }

    /** Debug logs on or off; errors are always logged. */
    public static void setLogEnv(boolean debug) {
        MAIN_LOGD_ENABLED = debug;
        PLUGIN_LOGD_ENABLED = debug;
        PLUGIN_LOGI_ENABLED = debug;
        PLUGIN_LOGW_ENABLED = debug;
        PLUGIN_LOGE_ENABLED = true;
    }
}
