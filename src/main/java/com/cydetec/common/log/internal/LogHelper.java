/*
 * Static helpers for the log module: the current time, a process's name and its colon suffix, and
 * a debug-only route to Android's Log. The name is read from /proc/<pid>/cmdline first. If that
 * read fails or comes back empty, the name is looked up among the running app processes through
 * ActivityManager. The suffix taken from the name is used for each process's log directory and
 * file prefix.
 */
package com.cydetec.common.log.internal;

import android.app.ActivityManager;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.cydetec.common.log.LogSdk;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class LogHelper {
    public static long currentTime() {
        return System.currentTimeMillis();//这个方法可以重入，只是系统时间更改会有影响
    }

    @NonNull
    public static String getProcessNameSuffix(int pid) {
        // For "com.example.app:push" the suffix is ":push", colon included; a name without a colon
        // (the main process) or an unknown name gives "".
        String processName = getProcessNameForPid(pid);
        if (processName == null) {
            return "";
        } else {
            processName = processName.trim();
            int index = processName.lastIndexOf(':');
            if (index > -1) {
                processName = processName.substring(index);
            } else {
                processName = "";
            }
        }
        return processName;
    }

    public static String getProcessNameForPid(int pid) {
        String processName;
        try {
            processName = getProcessNameByProcFs(pid);
            if (!TextUtils.isEmpty(processName)) {
                return processName;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        processName = getProcessNameByActivityManager(pid);
        if (processName != null) {
            processName = processName.trim();
        }
        return processName;
    }

    private static String getProcessNameByProcFs(int pid) throws IOException {
        String path = String.format(Locale.ROOT, "/proc/%d/cmdline", pid);
        FileInputStream stream = new FileInputStream(path);
        try {
            int size = stream.available();
            // A reported size of zero or less returns null, which sends the caller on to the
            // ActivityManager lookup.
            if (size <= 0)
                return null;

            byte[] buf = new byte[size];
            int len = stream.read(buf);
            // cmdline ends in NUL bytes, and trim strips them because it removes every char up to
            // U+0020.
            return new String(buf, 0, len).trim();
        } finally {
            stream.close();
        }
    }

    private static String getProcessNameByActivityManager(int pid) {
        ActivityManager ams = (ActivityManager) LogSdk.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        // Linear search; the result is null when no listed process has this pid.
        List<ActivityManager.RunningAppProcessInfo> processInfoList = ams.getRunningAppProcesses();
        if (processInfoList != null) {
            for (ActivityManager.RunningAppProcessInfo processInfo : processInfoList) {
                if (processInfo.pid == pid) {
                    return processInfo.processName;
                }
            }
        }
        return null;
    }

    public static void internalLog(int level, String tag, String msg) {
        internalLog(level, tag, msg, null);
    }

    // level: 0 verbose, 1 debug, 2 info, 3 warn, 4 error
    public static void internalLog(int level, String tag, String msg, Throwable tr) {
        //依赖调用者来增加tag
        if (!LogSdk.getDependency().isDebug() ||
                msg == null) {
            return;
        }
        // Reached only in debug mode with a non-null msg. Levels outside 0 to 4 fall to default
        // and print nothing; each case picks the Log overload with or without a throwable.
        switch (level) {
            case 0:
                if (tr == null) {
                    Log.v(tag, msg);
                } else {
                    Log.v(tag, msg, tr);
                }
                break;
            case 1:
                if (tr == null) {
                    Log.d(tag, msg);
                } else {
                    Log.d(tag, msg, tr);
                }
                break;
            case 2:
                if (tr == null) {
                    Log.i(tag, msg);
                } else {
                    Log.i(tag, msg, tr);
                }
                break;
            case 3:
                if (tr == null) {
                    Log.w(tag, msg);
                } else {
                    Log.w(tag, msg, tr);
                }
                break;
            case 4:
                if (tr == null) {
                    Log.e(tag, msg);
                } else {
                    Log.e(tag, msg, tr);
                }
                break;
            default:
                break;
        }
    }

    private LogHelper() {
        // Throwing here also blocks creating an instance through reflection.
        throw new AssertionError("No instance");
    }

}
