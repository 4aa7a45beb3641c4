package com.cydetec.common.api.runtime;

import android.util.Log;

import java.lang.reflect.Method;

/**
 * Reports a status line to the host's reporter (ReportVar); logged when the host has none.
 */
public final class Report {

    private static final String TAG = "Report";

    private Report() {
    }

    public static void reportStatus(int type, String msg) {
        Method method = ReportVar.reportStatus;
        if (method != null) {
            try {
                method.invoke(null, type, msg);
                return;
            } catch (Exception e) {
                Log.e(TAG, "reportStatus failed", e);
            }
        }
        Log.i(TAG, "status " + type + ": " + msg);
    }
}
