/*
 * Turns each hooked UI or lifecycle callback into an analytics event. It builds an EventBasicBean
 * with time, location and page state, and adds view data when a view is involved. It then lets the
 * event fill a new AnalyticsEventBean and appends that bean to an in-memory AnalyticsEventQueue.
 * Click, list-item and check-change events also go to VisualMappingBridge, whose result is cut
 * down to 1 or 2 for the hook. Callbacks with state 0 flush the queue to storage, so all events
 * gathered up to then are saved as one batch.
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

import com.google.gson.JsonObject;
import com.cydetec.common.log.Logg;
import com.cydetec.sdk.analytics.AnalyticsSdk;
import com.cydetec.sdk.analytics.dependency.HookResult;
import com.cydetec.sdk.analytics.internal.appstate.lifecycle.ActivityStateManager;
import com.cydetec.sdk.analytics.internal.event.AnalyticsComponentLifecycleEventCallbacks;
import com.cydetec.sdk.analytics.internal.event.AnalyticsViewEventsCallbacks;
import com.cydetec.sdk.analytics.internal.event.AppStartStopEvent;
import com.cydetec.sdk.analytics.internal.event.CompoundButtonCheckChangeEvent;
import com.cydetec.sdk.analytics.internal.event.DialogButtonClickEvent;
import com.cydetec.sdk.analytics.internal.event.ListScrollEvent;
import com.cydetec.sdk.analytics.internal.event.ListViewOnItemClickEvent;
import com.cydetec.sdk.analytics.internal.event.PageEnterLeaveEvent;
import com.cydetec.sdk.analytics.internal.event.ViewClickEvent;
import com.cydetec.sdk.analytics.internal.event.bean.EventBasicBean;
import com.cydetec.sdk.analytics.internal.event.bean.ViewEventBasicBean;
import com.cydetec.sdk.analytics.internal.storage.bean.AnalyticsEventBean;
import com.cydetec.sdk.analytics.internal.tag.ViewIdExtractor;
import com.cydetec.sdk.analytics.internal.tag.ViewIdExtractor.ViewIdInfo;
import com.cydetec.sdk.analytics.internal.util.AnalyticsTools;
import com.cydetec.sdk.analytics.internal.util.GsonUtils;
import com.cydetec.sdk.analytics.internal.util.StorageUtils;
import com.cydetec.sdk.analytics.internal.visualmapping.VisualMappingBridge;
import com.cydetec.sdk.analytics.utils.AnalyticsUtils;

/**
 * 事件的处理器，创建事件对象，交给埋点可视化模块
 */
public class AnalyticsEventProcessor implements AnalyticsComponentLifecycleEventCallbacks,
        AnalyticsViewEventsCallbacks {
    private static final String TAG = "AnalyticsEventProcessor";
    /**
     * This is the visual mapping module that gets click, list-item and check-change events; the
     * constructor sets it once.
     */
    private VisualMappingBridge mMappingBridge;
    /**
     * A single buffer shared by every handler; it is emptied only by postProcessAndSaveEvents when
     * a state-0 callback arrives.
     */
    private final AnalyticsEventQueue mEventQueue;

    public static AnalyticsEventProcessor getInstance() {
        return InstanceHolder.sInstance;
    }

    private static class InstanceHolder {
        static AnalyticsEventProcessor sInstance = new AnalyticsEventProcessor();
    }

    AnalyticsEventProcessor() {
        mMappingBridge = VisualMappingBridge.getInstance();
        mEventQueue = new AnalyticsEventQueue();
    }

    @Override
    @UiThread
    @HookResult
    public int onViewClickEvent(@NonNull View view, @NonNull View.OnClickListener l) {
        // Every handler follows the same order: build the bean, create the event, fill a fresh
        // storage bean and queue it. The click handlers then also ask the mapping bridge. Because
        // the event is queued before handleClickEvent runs, it is recorded whatever the bridge
        // returns.
        ViewEventBasicBean viewEventBasicBean = getViewClickBasicBean(view);
        ViewClickEvent event = new ViewClickEvent(viewEventBasicBean);
        Logg.d(TAG, "ViewOnClick: " + event.toString());
        AnalyticsEventBean analyticsEventBean = StorageUtils.newAnalyticsEventBean();
        event.fillAnalyticsEventField(analyticsEventBean);
        mEventQueue.addInputEvent(analyticsEventBean);
        return getHookResult(mMappingBridge.handleClickEvent(view, event));
    }

    /**
     * Gathers three sources: ViewIdExtractor for id, xpath, index and title; the current location
     * and page state; and extra JSON from both the view and its Activity.
     */
    private static ViewEventBasicBean getViewClickBasicBean(@NonNull View view) {
        ViewIdInfo viewIdInfo = ViewIdExtractor.getViewIdInfo(view);
        EventBasicBean eventBasicBean = getEventBasicBean();
        // 获取自定义数据
        JsonObject extraParams = AnalyticsUtils.getExtraParamObject(view);
        // 获取页面自定义数据
        JsonObject activityParam = AnalyticsUtils.getExtraParams(AnalyticsTools.getCurrentActivity(view),
                1);
        // combineJsonObject gets the Activity-level params first and the view's own params second.
        extraParams =  GsonUtils.combineJsonObject(activityParam, extraParams);
        return new ViewEventBasicBean(eventBasicBean, viewIdInfo, extraParams);
    }

    /**
     * 避免失败返回 null，返回默认值
     *
     * @return 带用户位置 longitude 和 latitude 的基本数据
     */
    @NonNull
    private static EventBasicBean getEventBasicBean() {
        // Location comes from the host-supplied dependency. A null or shorter array falls back to
        // a fresh double[2], which is [0, 0], and the field docs use 0 to mean no position. For
        // example, a one-element array {12.5} is dropped whole, giving longitude 0 and latitude 0.
        double[] longLat = AnalyticsSdk.getDependency().getLongitudeAndLatitude();
        if (longLat == null || longLat.length < 2) {
            longLat = new double[2];
        }
        // Page state is read at this moment, so the event records the page that is current at the
        // callback, not at save time.
        return new EventBasicBean(ActivityStateManager.getInstance().getActivityState(), longLat[0],
                longLat[1]);
    }


    @Override
    @HookResult
    public int onListItemClickEvent(@NonNull AdapterView<? extends Adapter> adapterView,
                                    @NonNull View itemView, int position, long id) {

        ViewEventBasicBean viewClickBasicBean = getViewClickBasicBean(itemView);
        // The ViewIdInfo of the AdapterView itself supplies the list's xpath, alongside the item's
        // own xpath in viewClickBasicBean.
        ViewIdInfo listViewIdInfo = ViewIdExtractor.getViewIdInfo(adapterView);
        ListViewOnItemClickEvent event =
                new ListViewOnItemClickEvent(viewClickBasicBean, listViewIdInfo.mXPath);

        Logg.d(TAG, event.toString());
        AnalyticsEventBean analyticsEventBean = StorageUtils.newAnalyticsEventBean();
        event.fillAnalyticsEventField(analyticsEventBean);
        mEventQueue.addInputEvent(analyticsEventBean);
        return getHookResult(mMappingBridge.handleListItemClickEvent(adapterView, itemView, event));
    }

    @Override
    @HookResult
    public int onCompoundButtonCheckedChange(@NonNull CompoundButton compoundButton, boolean isChecked) {
        ViewEventBasicBean viewEventBasicBean = getViewClickBasicBean(compoundButton);
        CompoundButtonCheckChangeEvent event
                = new CompoundButtonCheckChangeEvent(viewEventBasicBean, isChecked);
        Logg.d(TAG, event.toString());
        AnalyticsEventBean analyticsEventBean = StorageUtils.newAnalyticsEventBean();
        event.fillAnalyticsEventField(analyticsEventBean);
        mEventQueue.addInputEvent(analyticsEventBean);
        return getHookResult(mMappingBridge.handleCompoundButtonCheckChangeEvent(compoundButton, event));
    }

    @Override
    public void onScrollViewEvent(ScrollView scrollView, int scrollY, boolean bottom) {
        // This is the only handler that checks for a null view; bottom true or false is passed on
        // as 1 or 0.
        if (scrollView == null) {
            return;
        }
        ListScrollEvent event = ListScrollEvent.newScrollViewEvent(
                getViewClickBasicBean(scrollView), scrollY, bottom ? 1 : 0);
        Logg.d(TAG, "ScrollView: " + event.toString());
        AnalyticsEventBean analyticsEventBean = StorageUtils.newAnalyticsEventBean();
        event.fillAnalyticsEventField(analyticsEventBean);
        mEventQueue.addInputEvent(analyticsEventBean);
    }

    @Override
    public void onListAdapterEvent(@NonNull AdapterView adapterView, @NonNull Adapter adapter, int scrollState) {
        // The scroll handlers queue their event but return nothing and never call the mapping
        // bridge.
        ListScrollEvent event = ListScrollEvent.newListEvent(
                getViewClickBasicBean(adapterView), scrollState);
        Logg.d(TAG, "ListView: " + event.toString());
        AnalyticsEventBean analyticsEventBean = StorageUtils.newAnalyticsEventBean();
        event.fillAnalyticsEventField(analyticsEventBean);
        mEventQueue.addInputEvent(analyticsEventBean);
    }

    @Override
    public void onRecyclerAdapterEvent(@NonNull RecyclerView.Adapter adapter,
                                       int scrollState) {
        // An adapter has no View, so the id comes from the adapter through AnalyticsTools. The
        // componentId constructor is used, leaving xpath and title null and the index -1.
        EventBasicBean eventBasicBean = getEventBasicBean();
        String viewIdFromAdapter = AnalyticsTools.getRecyclerViewIdFromAdapter(adapter);
        JsonObject extraParams = AnalyticsUtils.getExtraParams(adapter, 3);

        ViewEventBasicBean viewEventBasicBean = new ViewEventBasicBean(eventBasicBean,
                viewIdFromAdapter, extraParams);
        ListScrollEvent event =
                ListScrollEvent.newListEvent(viewEventBasicBean, scrollState);
        Logg.d(TAG, "RecyclerView: " + event.toString());
        AnalyticsEventBean analyticsEventBean = StorageUtils.newAnalyticsEventBean();
        event.fillAnalyticsEventField(analyticsEventBean);
        mEventQueue.addInputEvent(analyticsEventBean);
    }


    @Override
    @HookResult
    public int onDialogButtonClick(@NonNull DialogInterface dialog, int which) {
        EventBasicBean eventBasicBean = getEventBasicBean();
        DialogButtonClickEvent event =
                new DialogButtonClickEvent(eventBasicBean, which);
        Logg.d(TAG, event.toString());
        AnalyticsEventBean analyticsEventBean = StorageUtils.newAnalyticsEventBean();
        event.fillAnalyticsEventField(analyticsEventBean);
        mEventQueue.addInputEvent(analyticsEventBean);
        // Dialog clicks are recorded but never sent to the mapping bridge, so this always returns
        // 2.
        return 2;
    }

    @Override
    public void onAppStartStopEvent(int appState) {
        EventBasicBean eventBasicBean = getEventBasicBean();
        AppStartStopEvent event = new AppStartStopEvent(eventBasicBean, appState);
        Logg.d(TAG, event.toString());
        AnalyticsEventBean analyticsEventBean = StorageUtils.newAnalyticsEventBean();
        event.fillAnalyticsEventField(analyticsEventBean);
        mEventQueue.addInputEvent(analyticsEventBean);
        // For appState 0 the queue, including the event just added, goes to storage; the
        // dispatcher starts the upload service after this returns.
        if (appState == 0) {
            // 保存队列中的事件
            mEventQueue.postProcessAndSaveEvents();
        }
    }

    @Override
    public void onActivityEnterLeaveEvent(Activity activity, int stateType) {
        PageEnterLeaveEvent event = getPageEnterLeaveEvent(activity, stateType);
        Logg.d(TAG, "Activity: " + event.toString());
        AnalyticsEventBean analyticsEventBean = StorageUtils.newAnalyticsEventBean();
        event.fillAnalyticsEventField(analyticsEventBean);
        mEventQueue.addInputEvent(analyticsEventBean);
        // The leave event is queued before the flush, so it is saved in the same batch as the
        // events before it.
        if (stateType == 0) {
            // 保存队列中的事件
            mEventQueue.postProcessAndSaveEvents();
        }
    }

    @Override
    public void onPageEnterLeaveEvent(Activity activity, int stateType) {
        PageEnterLeaveEvent event = getPageEnterLeaveEvent(activity, stateType);
        Logg.d(TAG, "Page: " + event.toString());
        AnalyticsEventBean analyticsEventBean = StorageUtils.newAnalyticsEventBean();
        event.fillAnalyticsEventField(analyticsEventBean);
        mEventQueue.addInputEvent(analyticsEventBean);
        if (stateType == 0) {
            // 保存队列中的事件
            mEventQueue.postProcessAndSaveEvents();
        }
    }

    @NonNull
    public PageEnterLeaveEvent getPageEnterLeaveEvent(@NonNull Activity activity, int stateType) {
        EventBasicBean eventBasicBean = getEventBasicBean();
        // 获取页面自定义数据
        JsonObject extraParams = AnalyticsUtils.getExtraParams(activity, 2);
        return new PageEnterLeaveEvent(eventBasicBean, stateType, extraParams);
    }

    /**
     * 可视化模块的处理结果为 1 时返回 1，其他返回 2
     */
    @HookResult
    private static int getHookResult(int clickResult) {
        // Only 1 passes through; every other value maps to 2. For example, 0 gives 2, 1 gives 1
        // and 5 gives 2.
        return (clickResult == 1) ? 1 : 2;
    }
}
