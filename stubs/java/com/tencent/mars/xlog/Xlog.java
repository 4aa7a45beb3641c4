// Stand-in for Tencent Mars's Xlog (the native file log appender): the native appender is not here, so lines go
// to the Android log when console output is on.
package com.tencent.mars.xlog;

public class Xlog implements Log.LogImp {

    private static boolean consoleLogOpen = true;

    public static void appenderOpen(int level, int mode, String cacheDir, String logDir, String namePrefix) {
    }

    public static void setConsoleLogOpen(boolean open) {
        consoleLogOpen = open;
    }

    @Override
    public void log(int priority, String tag, String msg) {
        if (consoleLogOpen) {
            android.util.Log.println(priority, tag, msg);
        }
    }

    @Override
    public void appenderClose() {
    }

    @Override
    public void appenderFlush(boolean isSync) {
    }
}
