/*
 * Declares what the host supplies: a debug flag, logcat and file log levels as LogInterface
 * values, and the inherited network settings.
 */
package com.cydetec.crashhandle.dependency;

import com.cydetec.common.log.dependency.NetWorkDependency;

/**
 * 外部依赖
 */
public interface CrashHandlerDependency extends NetWorkDependency {

    boolean isDebug();

    @Deprecated
    int getLogcatLevel();

    int getFileLogLevel();

}
