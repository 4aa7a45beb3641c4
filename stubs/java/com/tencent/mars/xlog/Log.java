// Stand-in for Tencent Mars's xlog Log: hands each line to the log implementation the app set (an Xlog), or to
// the Android log.
package com.tencent.mars.xlog;

public class Log {

    /**
     * Each line arrives whole with its priority and any stack trace already added. The Mars
     * interface instead has one method per level that also gets the file, function, line and
     * thread.
     */
    public interface LogImp {
        void log(int priority, String tag, String msg);

        void appenderClose();

        void appenderFlush(boolean isSync);
    }

    private static LogImp logImp;

    public static void setLogImp(LogImp imp) {
        logImp = imp;
    }

    public static void appenderClose() {
        if (logImp != null) {
            logImp.appenderClose();
        }
    }

    public static void appenderFlush(boolean isSync) {
        if (logImp != null) {
            logImp.appenderFlush(isSync);
        }
    }

    private static void write(int priority, String tag, String msg, Throwable tr) {
        String text = tr == null ? msg : msg + '\n' + android.util.Log.getStackTraceString(tr);
        if (logImp != null) {
            logImp.log(priority, tag, text);
        } else {
            android.util.Log.println(priority, tag, text);
        }
    }

    public static void v(String tag, String msg) {
        write(android.util.Log.VERBOSE, tag, msg, null);
    }

    public static void v(String tag, String msg, Throwable tr) {
        write(android.util.Log.VERBOSE, tag, msg, tr);
    }

    public static void d(String tag, String msg) {
        write(android.util.Log.DEBUG, tag, msg, null);
    }

    public static void d(String tag, String msg, Throwable tr) {
        write(android.util.Log.DEBUG, tag, msg, tr);
    }

    public static void i(String tag, String msg) {
        write(android.util.Log.INFO, tag, msg, null);
    }

    public static void i(String tag, String msg, Throwable tr) {
        write(android.util.Log.INFO, tag, msg, tr);
    }

    public static void w(String tag, String msg) {
        write(android.util.Log.WARN, tag, msg, null);
    }

    public static void w(String tag, String msg, Throwable tr) {
        write(android.util.Log.WARN, tag, msg, tr);
    }

    public static void e(String tag, String msg) {
        write(android.util.Log.ERROR, tag, msg, null);
    }

    public static void e(String tag, String msg, Throwable tr) {
        write(android.util.Log.ERROR, tag, msg, tr);
    }
}
