/*
 * Moves event inserts onto a dedicated background HandlerThread, so database writes never run on
 * the caller's thread. The constructor starts the thread before it builds an EventsHandler on that
 * thread's looper, because getLooper needs a started thread. Each insert method only posts a
 * message and returns at once.
 */
package com.cydetec.sdk.analytics.internal.storage;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;
import android.support.annotation.NonNull;

import com.cydetec.sdk.analytics.internal.storage.bean.AnalyticsEventBean;

import java.util.List;

/**
 * 控制事件入库操作
 */
public class AnalyticsStorageManager {

    private final HandlerThread mHandlerThread;
    private final Handler mHandler;
    private static final String HANDLER_THREAD_NAME = "analytics_storage_events_queue";

    public static AnalyticsStorageManager getInstance() {
        return InstanceHolder.sInstance;
    }

    AnalyticsStorageManager() {
        mHandlerThread = new HandlerThread(HANDLER_THREAD_NAME, Process.THREAD_PRIORITY_BACKGROUND);
        mHandlerThread.start();
        mHandler = new EventsHandler(mHandlerThread.getLooper());
    }

    public void insertEvent(@NonNull AnalyticsEventBean event) {
        // Code 1 must match the single-event case in EventsHandler.
        mHandler.obtainMessage(1, event).sendToTarget();
    }

    public void insertEventList(@NonNull List<AnalyticsEventBean> evenList) {
        mHandler.obtainMessage(2, evenList).sendToTarget();
    }
}
