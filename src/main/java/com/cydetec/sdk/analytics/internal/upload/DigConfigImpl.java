package com.cydetec.sdk.analytics.internal.upload;

import android.support.annotation.NonNull;

import com.cydetec.common.dig.DigConfig;
import com.cydetec.sdk.analytics.AnalyticsSdk;

/**
 * Uploads to the URL the host gives (AnalyticsSdkDependency.getUploadServerType), logging in debug.
 */
class DigConfigImpl implements DigConfig {

    @NonNull
    @Override
    public String getServerType() {
        return AnalyticsSdk.getDependency().getUploadServerType();
    }

    @Override
    public boolean isPrintLogCat() {
        return AnalyticsSdk.getDependency().isDebug();
    }
}
