/*
 * Static logging facade that forwards to the XLogImpl singleton once init has run. Each level (d,
 * v, i, w, e) has three overloads: a plain message, a format string with arguments, and a message
 * followed by a stack trace. Every call does nothing before init and again after quit.
 * flushLogFiles and getAndSwitchLogFiles serve the upload path, flushing buffered output and
 * listing the log files to send.
 */
package com.cydetec.common.log;

import android.support.annotation.Nullable;

import com.cydetec.common.log.internal.LogFileProvider;
import com.cydetec.common.log.internal.XLogImpl;
import com.tencent.mars.xlog.Log;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Log工具类
 */
public class Logg {
    private static LogInterface sLogInstance;
    /**
     * Gates every logging call; compareAndSet in init lets only the first of several concurrent
     * callers set up the instance.
     */
    private static AtomicBoolean sInited = new AtomicBoolean(false);

    public static void init() {
        // Calling init again after quit re-enables logging with the same object, because
        // XLogImpl.getInstance always returns the one holder-created instance.
        if (sInited.compareAndSet(false, true)) {
            // init
            sLogInstance = XLogImpl.getInstance();
        }
    }

    public static void quit(boolean flag) {
        // quit reaches XLogImpl even when init never ran, which creates the singleton if it does
        // not exist yet.
        sInited.set(false);
        XLogImpl.getInstance().quit(flag);
    }

    //获取历史log文件
    @Nullable
    public static List<File> getAndSwitchLogFiles() {
        return LogFileProvider.getHistoryLogFiles();
    }

    private Logg() {
    }

    public static void flushLogFiles() {
        Log.appenderFlush(true);
    }

    public static void d(String tag, String msg) {
        if (sInited.get() && sLogInstance != null) {
            sLogInstance.d(tag, msg);
        }
    }

    /**
     * Locale.ROOT keeps number formatting independent of the device locale. A Throwable passed as
     * the only extra argument selects the Throwable overload instead of this one, because that
     * overload is more specific than varargs.
     */
    public static void d(String tag, String msg, Object... args) {
        if (sInited.get() && sLogInstance != null) {
            sLogInstance.d(tag, String.format(Locale.ROOT, msg, args));
        }
    }

    public static void d(String tag, String msg, Throwable tr) {
        if (sInited.get() && sLogInstance != null) {
            // The result is msg, a newline, then the trace text; with a null tr the message simply
            // ends in a newline.
            sLogInstance.d(tag, msg + '\n' + getStackTraceString(tr));
        }
    }

    public static void v(String tag, String msg) {
        if (sInited.get() && sLogInstance != null) {
            sLogInstance.v(tag, msg);
        }
    }

    public static void v(String tag, String msg, Object... args) {
        if (sInited.get() && sLogInstance != null) {
            sLogInstance.v(tag, String.format(Locale.ROOT, msg, args));
        }
    }

    public static void v(String tag, String msg, Throwable tr) {
        if (sInited.get() && sLogInstance != null) {
            sLogInstance.v(tag, msg + '\n' + getStackTraceString(tr));
        }
    }

    public static void i(String tag, String msg) {
        if (sInited.get() && sLogInstance != null) {
            sLogInstance.i(tag, msg);
        }
    }

    public static void i(String tag, String msg, Object... args) {
        if (sInited.get() && sLogInstance != null) {
            sLogInstance.i(tag, String.format(Locale.ROOT, msg, args));
        }
    }

    public static void i(String tag, String msg, Throwable tr) {
        if (sInited.get() && sLogInstance != null) {
            sLogInstance.i(tag, msg + '\n' + getStackTraceString(tr));
        }
    }

    public static void w(String tag, String msg) {
        if (sInited.get() && sLogInstance != null) {
            sLogInstance.w(tag, msg);
        }
    }

    public static void w(String tag, String msg, Object... args) {
        if (sInited.get() && sLogInstance != null) {
            sLogInstance.w(tag, String.format(Locale.ROOT, msg, args));
        }
    }

    public static void w(String tag, String msg, Throwable tr) {
        if (sInited.get() && sLogInstance != null) {
            sLogInstance.w(tag, msg + '\n' + getStackTraceString(tr));
        }
    }

    public static void e(String tag, String msg) {
        if (sInited.get() && sLogInstance != null) {
            sLogInstance.e(tag, msg);
        }
    }

    public static void e(String tag, String msg, Object... args) {
        if (sInited.get() && sLogInstance != null) {
            sLogInstance.e(tag, String.format(Locale.ROOT, msg, args));
        }
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (sInited.get() && sLogInstance != null) {
            sLogInstance.e(tag, msg + '\n' + getStackTraceString(tr));
        }
    }

    /**
     * Searches the whole cause chain. For an IOException caused by UnknownHostException("host"),
     * the result is only "java.net.UnknownHostException: host", taken from the nested exception
     * rather than the outer one.
     */
    private static String getStackTraceString(Throwable tr) {
        if (tr == null) {
            return "";
        }

        // 遇到UnknownHostException时只输出异常类名和消息，不输出堆栈
        Throwable t = tr;
        while (t != null) {
            if (t instanceof UnknownHostException) {
                return t.getClass().getName() + ": " + t.getMessage();
            }
            t = t.getCause();
        }

        // Otherwise the full trace of tr, with its causes as printStackTrace writes them, is
        // captured as a string.
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        tr.printStackTrace(pw);
        pw.flush();
        return sw.toString();
    }
}
