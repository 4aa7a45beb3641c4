/*
 * Calls a set of LogUtil logging methods with fixed sample data. A toast announces the run first.
 * Then plain, formatted, tagged, object, array, throwable and JSON logging run in a fixed order.
 * Every sample value is a static constant set once in the static initializer and shared by all
 * calls.
 */
package com.framework.component.testtools.runnable;

import com.dev.framework.debug.log.LogUtil;
import com.cydetec.sh.android.utils.UIUtils;

public class LogTestRunnable implements Runnable {
    static final String logTag;
    static final String infoTag;
    static final String tagKey;
    static final String errorTag;
    static final String debugTag;
    static final String errorJson;
    /**
     * The pattern holds one %s followed by one %d, so every call that uses it passes
     * replacementText and then formatNumber, in that order.
     */
    static final String formatPattern;
    static final String replacementText;
    static final String testSuffix;
    static final int formatNumber;
    static final String[] stringArray;

    static {
        logTag = "LogTest";
        infoTag = "info";
        tagKey = "tag";
        errorTag = "error";
        debugTag = "debug";
        errorJson = "{errno: -100, error: 没有该房源, status: fail}";
        formatPattern = "字符串format：%s，int format：%d";
        replacementText = "代替字符串";
        testSuffix = "的测试";
        formatNumber = 100;
        stringArray = new String[]{
                "这是字符串数组测试1",
                "这是字符串数组测试2",
                "这是字符串数组测试3"};
    }

    @Override
    public void run() {
        runAll();
    }

    public void runAll() {

        UIUtils.showToastOnUiThread("执行log测试");
        logWithFormat();
        logDebugLevels();
        logErrorLevels();
        logInfoLevels();
        logErrorMessage();
    }

    private void logWithFormat() {

        LogUtil.withTag(logTag).logDebug(formatPattern, replacementText, formatNumber);
    }

    private static void logInfoLevels() {
        LogUtil.logDebug(infoTag);

        // Prepends infoTag to the pattern, so the message begins with "info" and then shows the
        // formatted text built from the same two arguments.
        LogUtil.withTag(LogUtil.defaultTag).logPlain(infoTag + formatPattern, replacementText, formatNumber);

    }

    private void logDebugLevels() {
        LogUtil.logObject(debugTag + testSuffix);
        LogUtil.logObject(stringArray);
        LogUtil.logFormat(debugTag + formatPattern, replacementText, formatNumber);


    }

    private void logErrorLevels() {
        LogUtil.logPlain(errorTag + testSuffix);
        LogUtil.logPlainFormat(errorTag + formatPattern, replacementText, formatNumber);
        // Throws and immediately catches a NullPointerException, so that logThrowable receives a
        // real exception whose stack trace points into this method.
        try {
            throw new NullPointerException(errorTag);
        } catch (NullPointerException throwable) {
            LogUtil.logThrowable(throwable, errorTag + formatPattern, replacementText, formatNumber);
        }
    }


    private void logErrorMessage() {
        LogUtil.logJson(errorJson);

    }
}
