/*
 * Singleton entry point for hooked UI and lifecycle callbacks. It filters repeated clicks, runs a
 * few side steps and forwards each call to the AnalyticsEventProcessor singleton, returning the
 * processor's hook result. The view-click, list-item and check-change callbacks return 2 at once
 * when DuplicateClickEventDetector reports a duplicate, so no event is recorded for them.
 * Lifecycle calls add an order of steps: PageDataManager is told before the processor records an
 * Activity event, and the upload service starts only after the processor has flushed its queue.
 * The class is annotated for the UI thread.
 */
package com.cydetec.sdk.analytics.internal.processor;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ScrollView;

import com.cydetec.common.utils.ContextHolder;
import com.cydetec.sdk.analytics.dependency.AnalyticsOnClickListener;
import com.cydetec.sdk.analytics.dependency.HookResult;
import com.cydetec.sdk.analytics.internal.appstate.PageDataManager;
import com.cydetec.sdk.analytics.internal.event.AnalyticsComponentLifecycleEventCallbacks;
import com.cydetec.sdk.analytics.internal.event.AnalyticsViewEventsCallbacks;
import com.cydetec.sdk.analytics.internal.service.AnalyticsUploadIntentService;
import com.cydetec.sdk.analytics.internal.util.DuplicateClickEventDetector;

/**
 * 分发事件
 */
@UiThread
public class AnalyticsEventDispatcher implements AnalyticsComponentLifecycleEventCallbacks,
        AnalyticsViewEventsCallbacks {

    /**
     * The holder idiom lets the JVM create sInstance once, on the first call, under
     * class-initialization locking.
     */
    public static AnalyticsEventDispatcher getInstance() {
        return InstanceHolder.sInstance;
    }

    private static class InstanceHolder {
        static AnalyticsEventDispatcher sInstance = new AnalyticsEventDispatcher();
    }

    AnalyticsEventDispatcher() {

    }

    @Override
    @HookResult
    public int onViewClickEvent(@NonNull View v, @NonNull View.OnClickListener l) {
        // 过滤重复点击
        if (DuplicateClickEventDetector.isDuplicateClick(v)) {
            // A duplicate skips both onPreClick and the processor, so the click is neither
            // recorded nor passed on to visual mapping.
            return 2;
        }
        // Listeners of this type get onPreClick before the event is built and queued.
        if (l instanceof AnalyticsOnClickListener) {
            ((AnalyticsOnClickListener)l).onPreClick(v);
        }
        return AnalyticsEventProcessor.getInstance().onViewClickEvent(v, l);
    }

    @Override
    @HookResult
    public int onListItemClickEvent(@NonNull AdapterView<? extends Adapter> adapterView,
                                    @NonNull View itemView, int position, long id) {
        // 过滤重复点击
        if (DuplicateClickEventDetector.isDuplicateClick(itemView)) {
            return 2;
        }
        return AnalyticsEventProcessor.getInstance().onListItemClickEvent(adapterView, itemView,
                position, id);
    }

    @Override
    @HookResult
    public int onCompoundButtonCheckedChange(@NonNull CompoundButton compoundButton, boolean isChecked) {
        // 过滤重复点击
        if (DuplicateClickEventDetector.isDuplicateClick(compoundButton)) {
            return 2;
        }
        return AnalyticsEventProcessor.getInstance().onCompoundButtonCheckedChange(compoundButton, isChecked);
    }

    @Override
    public void onScrollViewEvent(ScrollView scrollView, int scrollY, boolean bottom) {
        AnalyticsEventProcessor.getInstance().onScrollViewEvent(scrollView, scrollY, bottom);
    }

    @Override
    public void onListAdapterEvent(@NonNull AdapterView adapterView, @NonNull Adapter adapter, int scrollState) {
        AnalyticsEventProcessor.getInstance().onListAdapterEvent(adapterView, adapter, scrollState);
    }



    @Override
    public void onRecyclerAdapterEvent(@NonNull RecyclerView.Adapter adapter, int scrollState) {
        AnalyticsEventProcessor.getInstance().onRecyclerAdapterEvent(adapter, scrollState);
    }

    @Override
    @HookResult
    public int onDialogButtonClick(@NonNull DialogInterface dialog, int which) {
        // Dialog clicks pass no duplicate filter and go straight to the processor.
        return AnalyticsEventProcessor.getInstance().onDialogButtonClick(dialog, which);
    }

    @Override
    public void onAppStartStopEvent(int appState) {
        AnalyticsEventProcessor.getInstance().onAppStartStopEvent(appState);
        // This runs after the processor call, which for appState 0 has already handed the queued
        // events to storage before the upload service is started.
        if (appState == 0) {
            AnalyticsUploadIntentService.startActionUploadAnalyticsData(ContextHolder.appContext());
        }
    }

    @Override
    public void onActivityEnterLeaveEvent(Activity activity, int stateType) {
        // For stateType 0, PageDataManager is called before the processor builds, queues and
        // flushes the Activity event.
        if (stateType == 0) {
            PageDataManager.getInstance().beforeActivityLeave(activity);
        }
        AnalyticsEventProcessor.getInstance().onActivityEnterLeaveEvent(activity, stateType);
    }

    @Override
    public void onPageEnterLeaveEvent(Activity activity, int stateType) {
        // Unlike the Activity variant, this makes no PageDataManager call for any stateType.
        AnalyticsEventProcessor.getInstance().onPageEnterLeaveEvent(activity, stateType);
    }
}
