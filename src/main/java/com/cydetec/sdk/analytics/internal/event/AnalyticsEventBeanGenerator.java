package com.cydetec.sdk.analytics.internal.event;

import android.support.annotation.NonNull;

import com.cydetec.sdk.analytics.internal.storage.bean.AnalyticsEventBean;

/**
 * An event that writes its fields into the stored event bean.
 */
public interface AnalyticsEventBeanGenerator {

    void fillAnalyticsEventField(@NonNull AnalyticsEventBean bean);
}
