/*
 * Uploads the stored analytics events on the IntentService worker thread.
 * startActionUploadAnalyticsData queues one intent per call, and the service handles those intents
 * one after another.
 */
package com.cydetec.sdk.analytics.internal.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.cydetec.common.log.Logg;
import com.cydetec.sdk.analytics.internal.upload.AnalyticsUploader;

/**
 * Uploads the stored analytics events on its worker thread, one request at a time.
 */
public class AnalyticsUploadIntentService extends IntentService {

    private static final String TAG = "AnalyticsUploadService";
    private static final String ACTION_UPLOAD_ANALYTICS_DATA = "com.cydetec.sdk.analytics.action.UPLOAD_ANALYTICS_DATA";

    public AnalyticsUploadIntentService() {
        super("AnalyticsUploadIntentService");
    }

    public static void startActionUploadAnalyticsData(Context context) {
        Intent intent = new Intent(context, AnalyticsUploadIntentService.class);
        intent.setAction(ACTION_UPLOAD_ANALYTICS_DATA);
        // A start the system refuses, such as a background start it does not allow, is logged
        // instead of reaching the caller.
        try {
            context.startService(intent);
        } catch (RuntimeException e) {
            Logg.e(TAG, "cannot start upload service", e);
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent or one with another action does nothing.
        if (intent != null && ACTION_UPLOAD_ANALYTICS_DATA.equals(intent.getAction())) {
            boolean uploaded = new AnalyticsUploader().handleActionUploadAnalyticsData();
            Logg.d(TAG, "upload finished, success: " + uploaded);
        }
    }
}
