/*
 * Wraps the basic bean of a clicked view as an analytics event. Filling copies the bean's fields
 * and then sets event id "7", the same id used for list item, dialog button and check-change
 * events.
 */
package com.cydetec.sdk.analytics.internal.event;

import android.support.annotation.NonNull;

import com.cydetec.sdk.analytics.internal.event.bean.ViewEventBasicBean;
import com.cydetec.sdk.analytics.internal.storage.bean.AnalyticsEventBean;

/**
 * {@link android.view.View#setOnClickListener(android.view.View.OnClickListener)}'s event
 */
public class ViewClickEvent implements AnalyticsEventBeanGenerator {
    public final ViewEventBasicBean mBasicBean;

    public ViewClickEvent(@NonNull ViewEventBasicBean basicBean) {
        mBasicBean = basicBean;
    }

    @Override
    public void fillAnalyticsEventField(@NonNull AnalyticsEventBean bean) {
        mBasicBean.fillAnalyticsEventField(bean);
        bean.mEventId = "7";
    }

    @Override
    public String toString() {
        return "ViewClick: " + mBasicBean.toString();
    }
}
