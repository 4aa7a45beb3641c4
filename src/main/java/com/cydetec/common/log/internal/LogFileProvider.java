/*
 * Resolves the external-storage directories where log files live and lists the log files for
 * upload. Each process gets its own subdirectory under a per-package base, cydetec/<package>/log.
 * getLogFileDir chooses and creates the subdirectory for one process, and getHistoryLogFiles scans
 * every such subdirectory for .xlog files. Without mounted external storage, the directory getters
 * return null and the list comes back empty.
 */
package com.cydetec.common.log.internal;

import android.content.Context;
import android.os.Environment;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.cydetec.common.log.LogSdk;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * 日志文件提供者，负责提供日志文件路径及相关文件操作
 *
 */
public class LogFileProvider {

    private static final String TAG = "LogFileProvider";
    private static final String LOG_FILE_SUFFIX = ".xlog";
    private static final String LOG_FILE_DIR_BASE = "cydetec/%s/log";
    private static final String LOG_FILE_DIR = "cydetec/%s/log/%s";

    //设置日志存储根目录的逻辑，在这里
    @CheckResult
    @Nullable
    public static File getLogFileDirBase() {
        if (!isSdCardAvailable()) {
            return null;
        }
        Context context = LogSdk.getContext();
        // Creates the directory on first use, so this getter also changes the file system.
        File cacheDir = new File(Environment.getExternalStorageDirectory(),
                String.format(Locale.US, LOG_FILE_DIR_BASE, context.getPackageName()));
        if (!cacheDir.exists()) {
            boolean sdkFlag = cacheDir.mkdirs();
            if (!sdkFlag) {
                // 3: warn
                LogHelper.internalLog(3, TAG, "can't create cache dir, mkdirs return false");
                return null;
            }
        }

        return cacheDir;
    }

    //在这里设置目录名称
    @CheckResult
    @Nullable
    public static File getLogFileDir(String processNameSuffix) {
        if (!isSdCardAvailable()) {
            return null;
        }

        //使用包名的最后一段作为目录名
        String packageName = LogSdk.getContext().getPackageName();
        String processDirName;
        int lastIndex = packageName.lastIndexOf(".");
        // For com.example.app the name is app; with no dot, or with a trailing dot, the whole
        // package name is used.
        if (lastIndex >= 0 && lastIndex + 1 < packageName.length()) {
            processDirName = packageName.substring(lastIndex + 1);
        } else {
            processDirName = packageName;
        }

        //追加进程名后缀
        if (!TextUtils.isEmpty(processNameSuffix) && !":".equals(processNameSuffix)) {
            processDirName += processNameSuffix.replace(':', '_');
        }

        //使用包名的时候与main process 路径一样
        File cacheDir = new File(Environment.getExternalStorageDirectory(),
                String.format(Locale.US, LOG_FILE_DIR, packageName, processDirName));
        if (!cacheDir.exists()) {
            boolean sdkFlag = cacheDir.mkdirs();
            if (!sdkFlag) {
                // 3: warn
                LogHelper.internalLog(3, TAG, "can't create cache dir, mkdirs return false");
                return null;
            }
        }

        return cacheDir;
    }

    @NonNull
    public static List<File> getHistoryLogFiles() {
        List<File> logFiles = new ArrayList<>();
        File logFileDirBase = getLogFileDirBase();
        if (logFileDirBase != null) {
            FilenameFilter filter = new FilenameFilter() {
                @Override
                public boolean accept(File dir, String name) {
                    return name.endsWith(LOG_FILE_SUFFIX);
                }
            };
            File[] dirs = logFileDirBase.listFiles();
            if (dirs != null) {
                // Only one level deep: .xlog files lying directly in the base, or in deeper nested
                // directories, are not collected.
                for (File dir : dirs) {
                    if (dir.isDirectory()) {
                        File[] files = dir.listFiles(filter);
                        if (files != null) {
                            logFiles.addAll(Arrays.asList(files));
                        }
                    }
                }
            }
        }

        return logFiles;
    }

    private static boolean isSdCardAvailable() {
        File externalPath = Environment.getExternalStorageDirectory();
        // Both checks are needed: the state must be MEDIA_MOUNTED, and the returned root must
        // exist.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
                && externalPath != null
                && externalPath.exists();
    }
}
