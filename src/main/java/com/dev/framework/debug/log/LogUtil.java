package com.dev.framework.debug.log;

/**
 * Static front for one shared Printer. Every call goes through the same instance, so a tag set
 * with withTag stays in effect for later calls from anywhere.
 */
public class LogUtil {
    public static final String defaultTag = "sh_app";

    public static final Printer printer = new LoggerPrinter();

    /**
     * 设置debugMode 状态
     *
     * @param status 是否开启
     */
    public static void setDebugEnabled(boolean status) {
        printer.setDebugEnabled(status);
    }

     /**
      * An empty or null tag keeps the previous tag rather than falling back to defaultTag.
      */
     @Deprecated
    public static void logWithTag(String tag, String message) {
        printer.withTag(tag).logPlain(message);
    }

    /**
     * 当没tag的时候，使用defaultTag打印.
     *
     * @param message 打印消息
     */
    @Deprecated
    public static void logWithDefaultTag(String message) {
        logWithTag(defaultTag, message);
    }

    /**
     * Returns the shared printer itself, so the tag also applies to logging done elsewhere
     * afterwards.
     */
    public static Printer withTag(String tag) {
        return printer.withTag(tag);
    }

    /**
     * 使用Logger logD打印debug log信息
     *
     * @param object 打印对象信息
     */
    public static void logDebug(String object) {
        printer.logDebug(object);
    }

    public static void logDebugFormat(String message, Object... args) {
        // args is passed on as the varargs array itself, not wrapped as a single element.
        printer.logDebug(message, args);
    }

    /**
     * 使用Logger logObject打印Object信息
     *
     * @param object 对象
     */
    public static void logObject(Object object) {
        printer.logObject(object);
    }

    /**
     * 使用Logger logFormat打印字符串信息
     *
     * @param message 字符串和参数
     * @param args    参数
     */
    public static void logFormat(String message, Object... args) {
        printer.logFormat(message, args);
    }

    /**
     * 使用Logger logPlain打印字符串信息
     *
     * @param message 字符串
     */
    public static void logPlain(String message) {
        printer.logPlain(message);
    }

    /**
     * 使用Logger logPlain打印字符串信息
     *
     * @param message 字符串和参数
     * @param args    参数
     */
    public static void logPlainFormat(String message, Object... args) {
        printer.logPlain(message, args);
    }

    /**
     * 使用Logger logT打印异常
     *
     * @param throwable 异常
     * @param message   信息
     * @param argz      默认为空
     */
    public static void logThrowable(Throwable throwable, String message, Object... argz) {
        printer.logThrowable(throwable, message, argz);
    }

    /**
     * 使用Logger logJson打印json
     *
     * @param json 想要格式化的对象
     */
    public static void logJson(String json) {
        printer.logJson(json);
    }
}
