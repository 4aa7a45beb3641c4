package com.cydetec.httpservice;

import com.cydetec.httpservice.utils.Util;

/**
 * Description:用于网络库一些全局设置
 */
public class HttpService {

    /**
     * Package-private; the shared instance comes from SingletonHolder.
     */
    HttpService() {
    }

    /**
     * @param loggable Set this to true to enable logging for debugging
     */
    public static synchronized HttpService loggable(boolean loggable) {
        Settings.sLoggable = loggable;
        return SingletonHolder.instance;
    }

    /**
     * @param httpTAG Set the logging http tag
     */
    public static synchronized HttpService setHttpTAG(String httpTAG) {
        // A null tag is rejected before it replaces the current one.
        Util.checkNotNull(httpTAG, "tag == null");
        Settings.sHttpTag = httpTAG;
        return SingletonHolder.instance;
    }

    /**
     * @param enableResponseLog Set this to true to log response content, false to disable it
     */
    public static synchronized HttpService enableResponseLog(boolean enableResponseLog) {
        Settings.sEnableResponseLog = enableResponseLog;
        return SingletonHolder.instance;
    }

    /**
     * @return The HTTP Tag which you set.
     */
    public static String getHttpTAG() {
        return Settings.sHttpTag;
    }

    /**
     * @return Whether response logging is enabled
     * @see #enableResponseLog(boolean)
     */
    public static boolean enableResponseLog() {
        return Settings.sEnableResponseLog;
    }

    /**
     * @return Whether logging is enabled
     */
    public static boolean loggable() {
        return Settings.sLoggable;
    }
}
