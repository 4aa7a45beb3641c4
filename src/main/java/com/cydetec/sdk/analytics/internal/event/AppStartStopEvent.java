/*
 * Describes the app starting or stopping as an analytics event. A caller builds it from shared
 * basic info and an action, then passes an AnalyticsEventBean to fillAnalyticsEventField, which
 * copies the basic fields and adds the event id and status.
 */
package com.cydetec.sdk.analytics.internal.event;

import android.support.annotation.IntDef;
import android.support.annotation.NonNull;

import com.cydetec.sdk.analytics.internal.event.bean.EventBasicBean;
import com.cydetec.sdk.analytics.internal.storage.bean.AnalyticsEventBean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Locale;

public class AppStartStopEvent implements AnalyticsEventBeanGenerator {

    private static final String KEY_ACTION = "status";
    public final EventBasicBean mEventBasicBean;
    public static final int ACTION_STOP = 0;
    public static final int ACTION_START = 1;
    /**
     * Holds ACTION_START or ACTION_STOP. The Action IntDef checks this only at compile time, so
     * other ints still reach toString, where they print as "stop".
     */
    public final int mAction;

    public AppStartStopEvent(@NonNull EventBasicBean eventBasicBean, @Action int action) {
        mEventBasicBean = eventBasicBean;
        mAction = action;
    }

    @Override
    public void fillAnalyticsEventField(@NonNull AnalyticsEventBean bean) {
        mEventBasicBean.fillAnalyticsEventField(bean);
        // Set after the base fill, so this id overrides any id the basic bean wrote.
        bean.mEventId = "5";

        // The action is written as text, so start is stored as "1" and stop as "0".
        bean.mEventData.addProperty(KEY_ACTION, String.valueOf(mAction));
    }

    @Override
    public String toString() {
        return String.format(Locale.ROOT, "AppStartStopEvent: %s, %s",
                (mAction == ACTION_START) ? "start" : "stop", mEventBasicBean.toString());
    }

    @IntDef({ACTION_STOP, ACTION_START})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Action {
    }
}
