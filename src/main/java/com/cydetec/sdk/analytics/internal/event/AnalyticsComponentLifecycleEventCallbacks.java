package com.cydetec.sdk.analytics.internal.event;

import android.app.Activity;
import android.support.annotation.UiThread;

/**
 * App, activity and page life-cycle events to record.
 */
@UiThread
public interface AnalyticsComponentLifecycleEventCallbacks {

    void onAppStartStopEvent(int appState);

    void onActivityEnterLeaveEvent(Activity activity, int stateType);

    void onPageEnterLeaveEvent(Activity activity, int stateType);
}
