package com.dev.framework.debug.log;

/**
 * Logging abstraction behind LogUtil. withTag returns a Printer so a tag and a message call can be
 * chained.
 */
public interface Printer {
    /**
     * 设置打印使用的tag
     *
     * @param tag tag
     * @return 当前Printer
     */
    Printer withTag(String tag);

    void logObject(Object object);

    void logFormat(String string, Object... args);

    void logPlain(String string, Object... args);

    /**
     * 打印异常信息
     *
     * @param throwable 异常
     * @param string    信息
     * @param argz      参数
     */
    void logThrowable(Throwable throwable, String string, Object... argz);

    void setDebugEnabled(boolean status);

    void logDebug(String message, Object... args);

    void logJson(String json);
}
