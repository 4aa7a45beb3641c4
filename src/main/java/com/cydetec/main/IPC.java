package com.cydetec.main;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.List;

/**
 * Process names of the app (UI, persistent, restart) and which of them this process is.
 */
public final class IPC {
    /** Suffix of the process that restarts the app. */
    public static final String RESTART_PROCESS_SUFFIX = ":restart";

    private static final IPC sInstance = new IPC();

    private String mPackageName;
    private String mPersistentProcessName;
    private String mCurrentProcessName;

    private IPC() {
    }

    public static IPC getInstance() {
        return sInstance;
    }

    /**
     * Must run first: names the UI process (the package name) and the persistent one (package
     * name plus suffix), and reads the name of the current process.
     */
    public static void initProcessName(String packageName, String persistentSuffix) {
        sInstance.mPackageName = packageName;
        sInstance.mPersistentProcessName = packageName + persistentSuffix;
        sInstance.mCurrentProcessName = readCurrentProcessName(packageName);
    }

    public String getCurrentProcessName() {
        return mCurrentProcessName;
    }

    public String getPackageName() {
        return mPackageName;
    }

    public String getPersistentProcessName() {
        return mPersistentProcessName;
    }

    public boolean isUIProcess() {
        return mCurrentProcessName != null && mCurrentProcessName.equals(mPackageName);
    }

    public boolean isPersistentProcess() {
        return mCurrentProcessName != null && mCurrentProcessName.equals(mPersistentProcessName);
    }

    public boolean isRestartProcess() {
        return mCurrentProcessName != null && mCurrentProcessName.equals(mPackageName + RESTART_PROCESS_SUFFIX);
    }

    /**
     * The name of this process from /proc/self/cmdline; when that is no process of this package
     * (a test host), the running-process table of the pid, else the package name.
     */
    private static String readCurrentProcessName(String packageName) {
        String name = null;
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/self/cmdline"));
            String line = reader.readLine();
            if (line != null) {
                name = line.trim();
                int nul = name.indexOf('\0');
                if (nul >= 0) {
                    name = name.substring(0, nul);
                }
            }
        } catch (Throwable e) {
            name = null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception ignored) {
                }
            }
        }
        if (name != null && name.startsWith(packageName)) {
            return name;
        }
        Context context = com.cydetec.loader2.PMF.getApplicationContext();
        if (context != null) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> list = am != null ? am.getRunningAppProcesses() : null;
            if (list != null) {
                int pid = android.os.Process.myPid();
                for (ActivityManager.RunningAppProcessInfo info : list) {
                    if (info.pid == pid && !TextUtils.isEmpty(info.processName)) {
                        return info.processName;
                    }
                }
            }
        }
        return packageName;
    }
}
