/*
 * Static entry point of the analytics SDK. init stores the dependency and the optional OkHttp
 * interceptor in static fields and registers the activity lifecycle callbacks; other SDK code then
 * reads those fields through getDependency and getInterceptor. notifyPageShown passes a page
 * switch inside an activity to ActivityStateManager. recordEvent builds an external event bean and
 * hands it to AnalyticsStorageManager. init must run first, because notifyPageShown calls isDebug
 * on the stored dependency, which is null until then.
 */
package com.cydetec.sdk.analytics;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.cydetec.common.log.Logg;
import com.cydetec.sdk.analytics.dependency.AnalyticsSdkDependency;
import com.cydetec.sdk.analytics.exception.AnalyticsMisuseException;
import com.cydetec.sdk.analytics.internal.appstate.lifecycle.ActivityStateManager;
import com.cydetec.sdk.analytics.internal.appstate.lifecycle.AnalyticsActivityLifecycleCallbacks;
import com.cydetec.sdk.analytics.internal.storage.AnalyticsStorageManager;
import com.cydetec.sdk.analytics.internal.storage.bean.AnalyticsEventBean;
import com.cydetec.sdk.analytics.internal.util.AnalyticsTools;
import com.cydetec.sdk.analytics.internal.util.StorageUtils;

import java.util.Locale;
import java.util.Map;

import okhttp3.Interceptor;

public class AnalyticsSdk {

    private static final String TAG = "AnalyticsSdk";

    /**
     * Written only by init and read by getDependency. The lifecycle state manager also reads it
     * when its class first loads.
     */
    private static AnalyticsSdkDependency sAnalyticsSdkDependency;

    private static Interceptor sInterceptor;

    public static void init(@NonNull Context context, @NonNull AnalyticsSdkDependency dependency) {
        init(context, dependency, null);
    }

    public static void init(@NonNull Context context, @NonNull AnalyticsSdkDependency dependency, @Nullable Interceptor interceptor) {
        AnalyticsTools.requireParamNonNull(context);
        AnalyticsTools.requireParamNonNull(dependency);
        // Each init call overwrites both fields, so a later two-argument call passes null and
        // clears an interceptor set earlier.
        sAnalyticsSdkDependency = dependency;
        sInterceptor = interceptor;
        // 注册 Activity 生命周期回调
        AnalyticsActivityLifecycleCallbacks.getInstance().register(context);
    }

    public static AnalyticsSdkDependency getDependency() {
        return sAnalyticsSdkDependency;
    }

    /**
     * 通知 SDK 当前页面可见
     *
     * @param activity 当前可见的页面对应的Activity，debug 模式下必须是 multi-page activity
     */
    public static void notifyPageShown(@NonNull Activity activity) {
        AnalyticsTools.requireParamNonNull(activity);

        // The multi-page check runs only when the dependency reports debug. Otherwise any activity
        // goes straight to the state manager.
        if (getDependency().isDebug() && !AnalyticsTools.isMultiPageActivity(activity)) {
            throw new AnalyticsMisuseException(String.format(Locale.ROOT, "Activity %s is not a multi-page activity", AnalyticsTools.getClassName(activity)));
        }

        ActivityStateManager.getInstance().notifyPageShown(activity);
    }

    /**
     * 通知 SDK 记录外部事件
     */
    public static void recordEvent(@NonNull String eventId, @NonNull Map<String, String> map) {
        AnalyticsTools.requireParamNonNull(eventId);
        AnalyticsTools.requireParamNonNull(map);
        Logg.d(TAG, "recordEvent, eventId: %s, data: %s", eventId, map.toString());

        // The bean starts from the storage helper's external-event template, and only the id and
        // data are filled in here.
        AnalyticsEventBean item = StorageUtils.newAnalyticsEventBeanForExternalEvent();
        item.mEventId = eventId;
        // Each map entry becomes one property of the event data. An empty map gives an event that
        // carries only its id.
        for (Map.Entry<String, String> entry : map.entrySet()) {
            item.mEventData.addProperty(entry.getKey(), entry.getValue());
        }

        AnalyticsStorageManager.getInstance().insertEvent(item);
    }

    @Nullable
    public static Interceptor getInterceptor() {
        return sInterceptor;
    }
}
