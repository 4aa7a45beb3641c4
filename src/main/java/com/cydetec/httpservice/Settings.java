package com.cydetec.httpservice;

/**
 * Description:配置全局静态变量
 */
class Settings {


    /**
     * Set this to true to enable logging for debugging
     */
    static boolean sLoggable = true;

    /**
     * This is the default tag until setHttpTAG replaces it.
     */
    static String sHttpTag = "HTTP";

    /**
     * Response logging starts enabled, like sLoggable.
     */
    static boolean sEnableResponseLog = true;

    private Settings() {
    }
}
