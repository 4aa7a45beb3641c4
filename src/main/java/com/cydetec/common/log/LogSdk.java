package com.cydetec.common.log;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.cydetec.common.log.dependency.LogDependency;
import com.cydetec.common.log.service.ScreenChangeReceiver;
import com.cydetec.common.log.upload.UploadManager;

/**
 * Entry of the log SDK: file logging through Logg, and upload of the log files to
 * {@link LogDependency#getUploadUrl()}. init must run before anything else.
 */
public final class LogSdk {

    private static final String TAG = "LogSdk";

    private static Context sContext;
    private static LogDependency sDependency;
    private static String sUcId;

    private LogSdk() {
    }

    public static synchronized void init(@NonNull Context context, @NonNull LogDependency dependency) {
        sContext = context;
        sDependency = dependency;
        try {
            Logg.init();
        } catch (LinkageError e) {
            // The file writer needs its native library; without it Logg stays silent.
            Log.w(TAG, "file logging unavailable", e);
        }
        UploadManager.getInstance().initWith(context);
        // pending log files are checked for upload when the screen turns on
        ScreenChangeReceiver.registerScreenOnReceiver(context);
    }

    public static Context getContext() {
        return sContext;
    }

    public static LogDependency getDependency() {
        return sDependency;
    }

    /**
     * The user the logs belong to (logged with each upload).
     */
    public static void setUcId(String ucId) {
        sUcId = ucId;
        Logg.i(TAG, "ucid: " + ucId);
    }

    /**
     * Zips the current log files and uploads them (waits while another upload runs).
     */
    public static void uploadLogFiles() {
        Logg.i(TAG, "upload log files, ucid: " + sUcId);
        LogUploadManager.getInstance().zipAndUploadLog();
    }
}
