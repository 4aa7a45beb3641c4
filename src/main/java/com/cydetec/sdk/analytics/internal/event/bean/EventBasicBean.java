/*
 * Holds the data every analytics event shares: the event time, the GPS longitude and latitude, and
 * the current and previous page state. It copies them into a storage AnalyticsEventBean. Instances
 * never change after construction. The short constructor takes the time from
 * AnalyticsTools.getEventTime() and passes it to the full constructor. ViewEventBasicBean calls
 * fillAnalyticsEventField first and then adds its own properties.
 */
package com.cydetec.sdk.analytics.internal.event.bean;

import android.support.annotation.NonNull;

import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.sdk.analytics.internal.event.AnalyticsEventBeanGenerator;
import com.cydetec.sdk.analytics.internal.event.state.ActivityStateBean;
import com.cydetec.sdk.analytics.internal.storage.bean.AnalyticsEventBean;
import com.cydetec.sdk.analytics.internal.util.AnalyticsTools;

/**
 * 事件的基本数据，子类都需要包含的数据
 */
public class EventBasicBean implements AnalyticsEventBeanGenerator {
    private static final String TAG = "EventBasicBean";

    /**
     * This is the time given by AnalyticsTools.getEventTime() or by the caller; toString renders
     * it with formatFormalTime.
     */
    public final long mTimestamp;
    /**
     * 用户当前手机GPS 经度，没有就是 0
     */
    public final double mLongitude;
    /**
     * 用户当前手机GPS 纬度，没有就是 0
     */
    public final double mLatitude;
    @NonNull
    public final ActivityStateBean mActivityStateBean;

    public EventBasicBean(@NonNull ActivityStateBean activityStateBean,
                          double longitude, double latitude) {
        // The time is taken here, when the bean is built, not when the event is later filled or
        // saved.
        this(AnalyticsTools.getEventTime(), longitude, latitude, activityStateBean);
    }

    /**
     * @param timestamp          时间戳
     * @param longitude          经度
     * @param latitude           纬度
     * @param mActivityStateBean 当前页面
     */
    public EventBasicBean(long timestamp, double longitude, double latitude,
                          @NonNull ActivityStateBean mActivityStateBean) {
        mTimestamp = timestamp;
        mLongitude = longitude;
        mLatitude = latitude;
        this.mActivityStateBean = mActivityStateBean;
    }

    @Override
    public String toString() {
        return StringUtil.format("%s, long:%f, lat:%f, ActivityState:%s",
                AnalyticsTools.formatFormalTime(mTimestamp),
                mLongitude, mLatitude, mActivityStateBean);
    }

    @Override
    public void fillAnalyticsEventField(@NonNull AnalyticsEventBean eventBean) {
        eventBean.mTimestamp = mTimestamp;
        // The current UiCode and class name fill the page fields, and the previous ones fill the
        // referer fields; any of the four may be null and is copied as is.
        eventBean.mUiCode = mActivityStateBean.mCurrentUiCode;
        eventBean.mPageClassName = mActivityStateBean.mCurrentActivity;

        eventBean.mRefererUiCode = mActivityStateBean.mPreviousUiCode;
        eventBean.mRefererClassName = mActivityStateBean.mPreviousActivity;

        eventBean.mLongitude = mLongitude;
        eventBean.mLatitude = mLatitude;
    }
}
