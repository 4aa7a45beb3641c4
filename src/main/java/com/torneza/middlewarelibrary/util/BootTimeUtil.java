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

    /**
     * Logs tab-separated "phase start millis" under one tag, so the start and end lines of a phase
     * can be paired by phase name.
     */
    public static void logStart(String phase) {
        LjLogUtil.debug(loadingLogTag, "\t" + phase + "\tstart\t" + System.currentTimeMillis());
    }

    public static void logEnd(String phase) {
        LjLogUtil.debug(loadingLogTag, "\t" + phase + "\tend\t" + System.currentTimeMillis());
    }

    // Same as logStart / logEnd, under the names the screens use.

    public static void a(String phase) {
        logStart(phase);
    }

    public static void begin(String phase) {
        logStart(phase);
    }

    public static void start(String phase) {
        logStart(phase);
    }

    public static void startMeasure(String phase) {
        logStart(phase);
    }

    public static void startRecord(String phase) {
        logStart(phase);
    }

    public static void startTiming(String phase) {
        logStart(phase);
    }

    public static void markStart(String phase) {
        logStart(phase);
    }

    public static void markPageStart(String phase) {
        logStart(phase);
    }

    public static void record(String phase) {
        logStart(phase);
    }

    public static void mark(String phase) {
        logStart(phase);
    }

    public static void b(String phase) {
        logEnd(phase);
    }

    public static void end(String phase) {
        logEnd(phase);
    }

    public static void endRecord(String phase) {
        logEnd(phase);
    }

    public static void endTiming(String phase) {
        logEnd(phase);
    }

    public static void markEnd(String phase) {
        logEnd(phase);
    }

    public static void recordEnd(String phase) {
        logEnd(phase);
    }

    public static void recordBootEnd(String phase) {
        logEnd(phase);
    }

    public static void stopMeasure(String phase) {
        logEnd(phase);
    }
}
