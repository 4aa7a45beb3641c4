/*
 * Buffers filled event beans in memory until a flush hands them to AnalyticsStorageManager as one
 * list. It uses a plain ArrayList without locks, and both methods are annotated for the UI thread.
 * The flush copies and then clears the list, so storage gets its own list while new events keep
 * arriving.
 */
package com.cydetec.sdk.analytics.internal.processor;

import android.support.annotation.NonNull;
import android.support.annotation.UiThread;

import com.cydetec.common.log.Logg;
import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.common.utils.json.JsonTools;
import com.cydetec.sdk.analytics.AnalyticsSdk;
import com.cydetec.sdk.analytics.internal.storage.AnalyticsStorageManager;
import com.cydetec.sdk.analytics.internal.storage.bean.AnalyticsEventBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 事件队列
 */
class AnalyticsEventQueue {
    private static final String TAG = "AnalyticsEventQueue";
    private final List<AnalyticsEventBean> mItemList = new ArrayList<>();

    @UiThread
    void addInputEvent(@NonNull AnalyticsEventBean analyticsEventBean) {
        mItemList.add(analyticsEventBean);
        // The whole bean is turned into JSON only when the dependency reports debug mode.
        if (AnalyticsSdk.getDependency().isDebug()) {
            Logg.d(TAG, "addInputEvent: " + JsonTools.toJson(analyticsEventBean));
        }
    }

    @UiThread
    void postProcessAndSaveEvents() {
        // Copying before clear gives storage a list that addInputEvent no longer touches. An empty
        // queue skips the storage call.
        final List<AnalyticsEventBean> threadSafeItemList = new ArrayList<>(mItemList);
        mItemList.clear();
        // 交给存储模块保存事件
        if (CollectionUtil.isNotEmpty(threadSafeItemList)) {
            AnalyticsStorageManager.getInstance().insertEventList(threadSafeItemList);
        }
    }

}
