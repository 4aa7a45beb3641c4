/*
 * Writes tab-separated debug log lines under a fixed tag, marking when a named phase starts or
 * ends with the wall-clock time in milliseconds. Subtracting a phase's start time from its end
 * time gives its duration.
 */
package com.torneza.middlewarelibrary.util;

/**
 * 启动时间计算辅助类
 */
public class BootTimeUtil {

    public static final String initPhase = "init";
    public static final String shanghaiPlugin = "shang_hai_plugin";
    public static final String newHousePlugin = "new_house_plugin";
    public static final String imPlugin = "im_plugin";

    private static final String loadingLogTag = "LOADINGACY";

    public static void logStart(String phase) {
        LjLogUtil.debug(loadingLogTag, "\t" + phase + "\tstart\t" + System.currentTimeMillis());
    }

    public static void logEnd(String phase) {
        LjLogUtil.debug(loadingLogTag, "\t" + phase + "\tend\t" + System.currentTimeMillis());
    }
}
