/*
 * File-backed LogInterface that writes through the xlog library into a per-process directory.
 * InstanceHolder builds the single instance lazily on the first getInstance call. The constructor
 * derives the process suffix, opens the xlog appender in the directory from LogFileProvider, and
 * routes the static Log calls to Xlog. With no directory available, every logging method and quit
 * do nothing, and in debug mode construction throws instead.
 */
package com.cydetec.common.log.internal;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.cydetec.common.log.LogInterface;
import com.cydetec.common.log.LogSdk;
import com.tencent.mars.xlog.Log;
import com.tencent.mars.xlog.Xlog;

import java.io.File;

/**
 * XLogImpl:
 *
 * 保证全局有且只有1个实例
 *
 */
public class XLogImpl implements LogInterface {
    private static final String TAG = "XLogImpl";

    static {
        // Loaded once, when the class initializes, before any appender call can reach native code.
        System.loadLibrary("stlport_shared");
        System.loadLibrary("marsxlog");
    }

    /**
     * Set only when the log directory exists; it gates every write and the appender close in quit.
     */
    private boolean mIsStorageAvailable = false;

    XLogImpl() {
        int pid = android.os.Process.myPid();
        String processNameSuffix = LogHelper.getProcessNameSuffix(pid);
        File logFileDir = LogFileProvider.getLogFileDir(processNameSuffix);
        if (logFileDir != null) {
            mIsStorageAvailable = true;

            //初始化XLog
            String logPath = logFileDir.getAbsolutePath();
            // Gives log for the main process and log_push for :push, so each process writes under
            // its own file names.
            String logNamePrefix = ("log" + processNameSuffix).replace(':', '_');
            // The cache directory lives in app-internal storage, under getFilesDir.
            String cachePath = LogSdk.getContext().getFilesDir().getAbsolutePath() + File.separator + "xlog_cache_file";//缓存目录
            // The level that reaches the files comes from LogDependency.getFileLogLevel.
            Xlog.appenderOpen(LogSdk.getDependency().getFileLogLevel(), 0, cachePath,
                    logPath, logNamePrefix);
            // Console echo follows isDebug, so non-debug runs write only to files.
            if (LogSdk.getDependency().isDebug()) {
                Xlog.setConsoleLogOpen(true);
            } else {
                Xlog.setConsoleLogOpen(false);
            }

            //初始化Log
            Log.setLogImp(new Xlog());

        } else {
            //日志路径获取失败时，不写本地文件；debug模式下抛出异常
            if (LogSdk.getDependency().isDebug()) {
                // Thrown inside InstanceHolder's static initializer, so the first getInstance
                // surfaces it as an ExceptionInInitializerError, and later calls fail as well.
                throw new RuntimeException("LogFileDir is unavailable");
            }
        }
    }

    public static XLogImpl getInstance() {
        return InstanceHolder.sInstance;
    }

    public void quit(boolean isFastQuit) {
        if (mIsStorageAvailable) {
            Log.appenderClose();
        }
    }

    @Override
    public void e(@NonNull String tag, @Nullable String msg) {
        if (mIsStorageAvailable) {
            Log.e(tag, msg);
        }
    }

    @Override
    public void e(@NonNull String tag, @Nullable String msg, @Nullable Throwable tr) {
        if (mIsStorageAvailable) {
            Log.e(tag, msg, tr);
        }
    }

    @Override
    public void w(@NonNull String tag, @Nullable String msg) {
        if (mIsStorageAvailable) {
            Log.w(tag, msg);
        }
    }

    @Override
    public void w(@NonNull String tag, @Nullable String msg, @Nullable Throwable tr) {
        if (mIsStorageAvailable) {
            Log.w(tag, msg, tr);
        }
    }

    @Override
    public void i(@NonNull String tag, @Nullable String msg) {
        if (mIsStorageAvailable) {
            Log.i(tag, msg);
        }
    }

    @Override
    public void i(@NonNull String tag, @Nullable String msg, @Nullable Throwable tr) {
        if (mIsStorageAvailable) {
            Log.i(tag, msg, tr);
        }
    }

    @Override
    public void d(@NonNull String tag, @Nullable String msg) {
        if (mIsStorageAvailable) {
            Log.d(tag, msg);
        }
    }

    @Override
    public void d(@NonNull String tag, @Nullable String msg, @Nullable Throwable tr) {
        if (mIsStorageAvailable) {
            Log.d(tag, msg, tr);
        }
    }

    @Override
    public void v(@NonNull String tag, @Nullable String msg) {
        if (mIsStorageAvailable) {
            Log.v(tag, msg);
        }
    }

    @Override
    public void v(@NonNull String tag, @Nullable String msg, @Nullable Throwable tr) {
        if (mIsStorageAvailable) {
            Log.v(tag, msg, tr);
        }
    }

    /**
     * The JVM initializes this holder class once, on first access, which makes construction lazy
     * and single without explicit locking.
     */
    private static class InstanceHolder {
        static XLogImpl sInstance = new XLogImpl();

        private InstanceHolder() {
        }
    }
}
