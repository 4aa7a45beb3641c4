package com.cydetec.common.utils.system;

import android.app.ActivityManager;
import android.content.Context;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

/**
 * 应用与进程信息
 */
public final class AppUtil {

    private static String sProcessName;

    private AppUtil() {
    }

    /**
     * @return the name of the process this code runs in (the package name in the main process)
     */
    public static synchronized String currentProcessName(Context context) {
        if (sProcessName != null) {
            return sProcessName;
        }
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
            if (processes != null) {
                for (ActivityManager.RunningAppProcessInfo info : processes) {
                    if (info.pid == pid) {
                        sProcessName = info.processName;
                        return sProcessName;
                    }
                }
            }
        }
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/" + pid + "/cmdline"), "UTF-8"));
            String line = reader.readLine();
            if (line != null && line.trim().length() > 0) {
                sProcessName = line.trim().replace("\u0000", "");
                return sProcessName;
            }
        } catch (IOException ignored) {
        } finally {
            try {
                com.cydetec.common.utils.io.CloseableUtil.close(reader);
            } catch (IOException ignored) {
            }
        }
        sProcessName = context.getPackageName();
        return sProcessName;
    }
}
