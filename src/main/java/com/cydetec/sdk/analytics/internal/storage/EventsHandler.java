/*
 * Runs queued storage messages on the background looper and passes each one to the AnalyticsDb
 * singleton, chosen by its what code: 1 carries one event bean, and 2 carries a list that is
 * inserted in one transaction.
 */
package com.cydetec.sdk.analytics.internal.storage;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.cydetec.sdk.analytics.internal.storage.bean.AnalyticsEventBean;
import com.cydetec.sdk.analytics.internal.storage.db.AnalyticsDb;

import java.util.List;

/**
 * 将事件入库放在独立线程
 */
class EventsHandler extends Handler {

    // 单个事件入库的消息
    private static final int MSG_ANALYTICS_EVENT = 1;
    // 多个事件入库的消息
    private static final int MSG_ANALYTICS_EVENT_LIST = 2;

    // 只能同一个包名下实例化
    EventsHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        // Any other code is ignored, and insert results are not reported back to whoever posted
        // the message.
        switch (msg.what) {
            case MSG_ANALYTICS_EVENT:
                AnalyticsDb.getInstance().insertEvent((AnalyticsEventBean) msg.obj);
                break;
            case MSG_ANALYTICS_EVENT_LIST:
                AnalyticsDb.getInstance().insertEventInBatch((List<AnalyticsEventBean>) msg.obj);
                break;
        }
    }
}
