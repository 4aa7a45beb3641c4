/*
 * Records entering or leaving a page, with optional extra JSON. fillAnalyticsEventField writes the
 * basic fields, event id "6", the action as "1" for enter or "0" for leave, and the extras under
 * "extra".
 */
package com.cydetec.sdk.analytics.internal.event;

import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.JsonObject;
import com.cydetec.sdk.analytics.internal.event.bean.EventBasicBean;
import com.cydetec.sdk.analytics.internal.storage.bean.AnalyticsEventBean;
import com.cydetec.sdk.analytics.internal.util.GsonUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Locale;

public class PageEnterLeaveEvent implements AnalyticsEventBeanGenerator {
    private static final String KEY_ACTION = "status";
    private static final String KEY_EXTRA = "extra";

    @NonNull
    public final EventBasicBean mEventBasicBean;
    public static final int ACTION_LEAVE = 0;
    public static final int ACTION_ENTER = 1;
    public final JsonObject mExtraParams;
    public final int mAction;

    public PageEnterLeaveEvent(@NonNull EventBasicBean eventBasicBean, @Action int action, @Nullable
            JsonObject extraParams) {
        mEventBasicBean = eventBasicBean;
        mAction = action;
        // Extras that GsonUtils.isEmpty reports as empty become null. Non-empty ones are kept as
        // the result of GsonUtils.deepCopy, not as the object the caller passed.
        mExtraParams = GsonUtils.isEmpty(extraParams) ? null : GsonUtils.deepCopy
                (extraParams);
    }

    @Override
    public void fillAnalyticsEventField(@NonNull AnalyticsEventBean bean) {
        mEventBasicBean.fillAnalyticsEventField(bean);
        // Set after the base fill, so this id replaces any id the bean set.
        bean.mEventId = "6";

        bean.mEventData.addProperty(KEY_ACTION, String.valueOf(mAction));
        // mExtraParams may be null here when no extras were given.
        bean.mEventData.add(KEY_EXTRA, mExtraParams);
    }

    @Override
    public String toString() {
        return String.format(Locale.ROOT, "PageEnterLeaveEvent: action:%s, %s",
                (mAction == ACTION_ENTER) ? "enter" : "leave", mEventBasicBean.toString());
    }

    @IntDef({ACTION_LEAVE, ACTION_ENTER})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Action {
    }
}
