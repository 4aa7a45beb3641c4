package com.cydetec.sdk.analytics.dependency;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * What the host app supplies to the analytics SDK: the upload address and the values every event
 * carries.
 */
public interface AnalyticsSdkDependency {

    boolean isDebug();

    /**
     * @return the full URL the events are uploaded to
     */
    @NonNull
    String getUploadServerType();

    @NonNull
    String getProductId();

    @Nullable
    String getUcid();

    @NonNull
    String getSsid();

    String getUdid();

    String getUuid();

    String getToken();

    String getCityId();

    String getChannel();

    String getUserAgent();

    /**
     * @return {longitude, latitude} of the device, or null when unknown
     */
    double[] getLongitudeAndLatitude();
}
