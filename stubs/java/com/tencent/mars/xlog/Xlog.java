// Stand-in for Tencent Mars's Xlog (the native file log appender): the native appender is not here, so each line
// at or above the opened level is appended as plain text to <logDir>/<namePrefix>_<yyyyMMdd>.xlog, and to the
// Android log when console output is on.
package com.tencent.mars.xlog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Xlog implements Log.LogImp {

    private static boolean consoleLogOpen = true;
    private static int level;
    private static File logDir;
    private static String namePrefix;

    public static void appenderOpen(int level, int mode, String cacheDir, String logDir, String namePrefix) {
        Xlog.level = level;
        Xlog.logDir = logDir == null ? null : new File(logDir);
        Xlog.namePrefix = namePrefix;
    }

    public static void setConsoleLogOpen(boolean open) {
        consoleLogOpen = open;
    }

    @Override
    public void log(int priority, String tag, String msg) {
        if (consoleLogOpen) {
            android.util.Log.println(priority, tag, msg);
        }
        // xlog levels start at verbose = 0, two below android.util.Log's priorities
        if (logDir == null || priority - 2 < level) {
            return;
        }
        Date now = new Date();
        File file = new File(logDir, namePrefix + "_" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(now) + ".xlog");
        synchronized (Xlog.class) {
            try (Writer w = new FileWriter(file, true)) {
                w.write(new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(now) + " " + tag + ": " + msg + "\n");
            } catch (IOException e) {
                android.util.Log.w("Xlog", "cannot write " + file, e);
            }
        }
    }

    @Override
    public void appenderClose() {
        logDir = null;
    }

    @Override
    public void appenderFlush(boolean isSync) {
    }
}
