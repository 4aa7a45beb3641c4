/*
 * Logs each uncaught exception with its thread name, closes the log files, then passes the
 * exception to the handler that was the default before this one.
 */
package com.cydetec.crashhandle;

import com.cydetec.common.log.Logg;

class CydetecExceptionHandler implements Thread.UncaughtExceptionHandler {
    private static final String TAG = CydetecExceptionHandler.class.getSimpleName();
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    // Constructor : CydetecExceptionHandler
    public CydetecExceptionHandler(Thread.UncaughtExceptionHandler defaultHandler) {
        this.mDefaultHandler = defaultHandler;
    }

    @Override
    public void uncaughtException(final Thread thread, Throwable ex) {
        CrashLogCollector.getInstance().writeCrashLog(ex,thread);
        // 关闭log文件
        Logg.quit(true);
        // Called only after logging and closing, since the previous handler may end the process.
        mDefaultHandler.uncaughtException(thread, ex);
    }
}
