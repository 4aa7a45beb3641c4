/*
 * Sets up crash handling once per process. The first init call stores the host's dependency and
 * starts the common log library with an adapter that reads its settings from that dependency. It
 * can also install a handler for uncaught exceptions on Java threads. Later init calls are ignored
 * because the stored dependency is already set. The other static methods pass the user id and
 * upload requests straight to the log library, or return the stored dependency.
 */
package com.cydetec.crashhandle;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;

import com.cydetec.common.log.LogSdk;
import com.cydetec.common.log.dependency.LogDependency;
import com.cydetec.common.log.dependency.NetWorkDependency;
import com.cydetec.crashhandle.dependency.CrashHandlerDependency;
import com.cydetec.crashhandle.log.LogInterface;

import okhttp3.Interceptor;

public class CrashHandlerSdk {
    /**
     * Set by the first init call and read by the log adapter below; it is assigned nowhere else,
     * which is what makes init run only once.
     */
    static CrashHandlerDependency sDependency;

    /**
     * Java线程异常捕获全局初始化方法
     *
     * @param context
     * @param dependency
     * @param realBaseUrl
     */
    public static void init(@NonNull Context context, @NonNull CrashHandlerDependency dependency, @NonNull String realBaseUrl) {
        // Installs the thread exception handler by default.
        init(context, dependency, realBaseUrl, true);
    }

    public static void init(@NonNull Context context, @NonNull CrashHandlerDependency dependency, @NonNull String realBaseUrl, boolean isNeedThreadExceptionHandler) {
        if (context == null) {
            throw new NullPointerException("context is null!");
        }
        // Skips everything, including a second handler install, once init has already run.
        if (sDependency == null) {
            sDependency = dependency;
            // Resolves the application-wide context whether an Application or some other Context
            // was passed.
            Context appContext = (context instanceof Application) ? context : context.getApplicationContext();
            // Each getter reads sDependency at the time it is called rather than copying the
            // values now.
            LogSdk.init(context, new LogDependency() {
                @Override
                public boolean isDebug() {
                    return sDependency.isDebug();
                }

                @Override
                public int getLogcatLevel() {
                    return getLogLevel(sDependency.getLogcatLevel());
                }

                @Override
                public int getFileLogLevel() {
                    return getLogLevel(sDependency.getFileLogLevel());
                }

                @Override
                public
                @NonNull
                String getUploadUrl() {
                    return sDependency.getUploadUrl();
                }

                @Override
                public
                @NonNull
                Interceptor[] getHeadInterceptors() {
                    return sDependency.getHeadInterceptors();
                }

                @Override
                public NetWorkDependency.PostNameStyle getPostNameStyle() {
                    return sDependency.getPostNameStyle();
                }

                // 将本库的日志等级映射为common log库的日志等级
                private int getLogLevel(int level) {
                    // Translates this library's bit-flag levels into the common library's numbers,
                    // e.g. LOG_LEVEL_INFO (1 << 2 = 4) becomes 2; LOG_LEVEL_SILENT and any value
                    // not listed fall to the default of 6.
                    int result;
                    switch (level) {
                        case LogInterface.LOG_LEVEL_DEBUG:
                            result = 1;
                            break;
                        case LogInterface.LOG_LEVEL_INFO:
                            result = 2;
                            break;
                        case LogInterface.LOG_LEVEL_WARN:
                            result = 3;
                            break;
                        case LogInterface.LOG_LEVEL_ERROR:
                            result = 4;
                            break;
                        case LogInterface.LOG_LEVEL_VERBOSE:
                            result = 0;
                            break;
                        default:
                            result = 6;
                            break;
                    }
                    return result;
                }
            });
            if (isNeedThreadExceptionHandler) {
                initCrashHandler(appContext);
            }
        }
    }

    /**
     * Returns whatever the first init stored; before init this is null.
     */
    public static
    @NonNull
    CrashHandlerDependency getDependency() {
        return sDependency;
    }

    public static void setUcId(String ucId) {
        LogSdk.setUcId(ucId);
    }

    public static void uploadLogFiles() {
        LogSdk.uploadLogFiles();
    }

    /**
     * Wraps the handler that was the default before, so each crash is logged first and then handed
     * on to that handler.
     */
    private static void initCrashHandler(@NonNull Context context) {

        // 线程异常处理
        Thread.setDefaultUncaughtExceptionHandler(new CydetecExceptionHandler(Thread.getDefaultUncaughtExceptionHandler()));
    }

    /**
     * Throws even when reached through reflection, so the class stays a holder of static methods
     * only.
     */
    private CrashHandlerSdk() {
        throw new AssertionError("No instance");
    } // 禁止外部实例化包装类
}
