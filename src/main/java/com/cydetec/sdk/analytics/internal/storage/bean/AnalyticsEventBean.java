/*
 * Plain data holder for one analytics event, used both when a row is written and when one is
 * rebuilt from the events table. Its fields mirror the table's data columns. The payload is kept
 * as a mutable JsonObject, which toContentValues serializes to text.
 */
package com.cydetec.sdk.analytics.internal.storage.bean;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.JsonObject;

/**
 * 用来缓存事件 入库之前 或者 出库之后
 */
public class AnalyticsEventBean {
    public String mUcid;
    public String mProductId;
    public String mSsid;
    public String mAppVersion;
    public String mSdkVersion;
    public String mCityId;
    public String mNetworkType;
    public String mNetworkProvider;
    /**
     * Stored in the ts column, which the query and delete methods in AnalyticsDb compare against
     * their time bounds.
     */
    public long mTimestamp;
    public double mLongitude;
    public double mLatitude;
    public String mUiCode;
    public String mPageClassName;
    public String mRefererUiCode;
    public String mRefererClassName;
    public String mEventId;
    /**
     * Final and non-null, because the constructor replaces a null payload with an empty object, so
     * callers can add properties without checking.
     */
    @NonNull
    public final JsonObject mEventData;

    /**
     * Parameter order differs from field order: app and SDK versions come first, and pid maps to
     * mProductId. EventTableCursorReader passes values by position and must follow this order,
     * because swapping two String arguments would still compile.
     */
    public AnalyticsEventBean(String appVersion,
                              String sdkVersion,
                              String ucid,
                              String pid,
                              String ssid,
                              String cityId,
                              String networkType,
                              String networkProvider,
                              long timestamp,
                              double longitude,
                              double latitude,
                              String uiCode,
                              String pageClassName,
                              String refererUiCode,
                              String refererClassName,
                              String eventId,
                              @Nullable JsonObject eventData) {
        mNetworkProvider = networkProvider;
        mUcid = ucid;
        mProductId = pid;
        mSsid = ssid;
        mAppVersion = appVersion;
        mSdkVersion = sdkVersion;
        mCityId = cityId;
        mNetworkType = networkType;
        mTimestamp = timestamp;
        mLongitude = longitude;
        mLatitude = latitude;
        mUiCode = uiCode;
        mPageClassName = pageClassName;
        mRefererUiCode = refererUiCode;
        mRefererClassName = refererClassName;
        mEventId = eventId;
        mEventData = eventData != null ? eventData : new JsonObject();
    }

    @Override
    public String toString() {
        // Lists every field, including the payload; AnalyticsDb logs it when a row in a batch
        // fails to insert.
        return "AnalyticsEventBean{" +
                "mUcid='" + mUcid + '\'' +
                ", mProductId='" + mProductId + '\'' +
                ", mSsid='" + mSsid + '\'' +
                ", mAppVersion='" + mAppVersion + '\'' +
                ", mSdkVersion='" + mSdkVersion + '\'' +
                ", mCityId='" + mCityId + '\'' +
                ", mNetworkType='" + mNetworkType + '\'' +
                ", mNetworkProvider='" + mNetworkProvider + '\'' +
                ", mTimestamp=" + mTimestamp +
                ", mLongitude=" + mLongitude +
                ", mLatitude=" + mLatitude +
                ", mUiCode='" + mUiCode + '\'' +
                ", mPageClassName='" + mPageClassName + '\'' +
                ", mRefererUiCode='" + mRefererUiCode + '\'' +
                ", mRefererClassName='" + mRefererClassName + '\'' +
                ", mEventId='" + mEventId + '\'' +
                ", mEventData=" + mEventData +
                '}';
    }
}
