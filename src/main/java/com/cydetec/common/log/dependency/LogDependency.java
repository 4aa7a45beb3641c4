package com.cydetec.common.log.dependency;

/**
 * 本地日志依赖接口
 */
public interface LogDependency extends NetWorkDependency {
    /**
     * 是否debug模式
     * <p>
     * 在Debug模式下，日志可以输出到控制台和写入本地文件；
     * 在非Debug模式下，日志只写入本地文件；
     *
     * @return true：debug模式，false：非debug模式
     */
    boolean isDebug();

    /**
     * XLog level for writing logs into file
     *
     * @return 写入本地文件的日志级别
     */
    int getFileLogLevel();

    /**
     * @return 终端日志打印级别<br>
     */
    @Deprecated
    int getLogcatLevel();
}
