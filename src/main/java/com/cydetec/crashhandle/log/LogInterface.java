package com.cydetec.crashhandle.log;

/**
 * 日志等级
 */
public interface LogInterface {
    /**
     * 打印所有日志
     */
    int LOG_LEVEL_VERBOSE = 0;
    /**
     * 调试
     */
    int LOG_LEVEL_DEBUG = 1 << 1;

    /**
     * 提示
     */
    int LOG_LEVEL_INFO = 1 << 2;
    /**
     * 警告
     */
    int LOG_LEVEL_WARN = 1 << 3;
    /**
     * 错误
     */
    int LOG_LEVEL_ERROR = 1 << 4;

    /**
     * 关闭所有日志
     */
    int LOG_LEVEL_SILENT = 1 << 5;
}
