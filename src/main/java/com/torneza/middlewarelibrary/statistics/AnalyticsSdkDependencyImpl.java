/*
 * Supplies the analytics SDK with runtime values through the AnalyticsSdkDependency interface.
 * Each value is read from app helpers at the moment the SDK asks, so changes to the session, city
 * or signed-in user show up on the next call. The upload address is chosen from the environment
 * code held by APPConfigHelper.
 */
package com.torneza.middlewarelibrary.statistics;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.torneza.middlewarelibrary.base.BaseSharedPreferences;
import com.torneza.middlewarelibrary.base.SessionLifeCallback;
import com.torneza.middlewarelibrary.config.APPConfigHelper;
import com.torneza.middlewarelibrary.config.CityConfigCacheHelper;
import com.torneza.middlewarelibrary.util.BasicInfoUtil;
import com.torneza.middlewarelibrary.util.DeviceUtil;
import com.cydetec.sdk.analytics.dependency.AnalyticsSdkDependency;

/**
 * 埋点中间件
 */
public class AnalyticsSdkDependencyImpl implements AnalyticsSdkDependency {

    @Override
    public boolean isDebug() {
        // Debug mode follows APPConfigHelper.isHttpBaseUrl, not the environment code used below.
        return APPConfigHelper.isHttpBaseUrl();
    }

    @NonNull
    @Override
    public String getUploadServerType() {
        // Example: environment 5 is neither 0 nor 100, so the last branch picks the test address.
        String uploadUrl;
        // 0 为线上环境，100 为测试接口环境，其余为测试环境
        if (APPConfigHelper.getEnvironment() == 0) {
            uploadUrl = "https://dig.example/t.gif";
        } else if (100 == APPConfigHelper.getEnvironment()) {
            uploadUrl = "http://app.testapi.example/t.gif";
        } else {
            uploadUrl = "http://test.dig.example/t.gif";
        }
        return uploadUrl;
    }

    @NonNull
    @Override
    public String getProductId() {
        return "YOUR_PRODUCT_ID";
    }

    @Nullable
    @Override
    public String getUcid() {
        return BaseSharedPreferences.getInstance().getUcid();
    }

    @NonNull
    @Override
    public String getSsid() {
        // Reads the static session id as it is at the time of the call.
        return SessionLifeCallback.sessionId;
    }

    @NonNull
    @Override
    public String getUdid() {
        return DeviceUtil.getUdid();
    }

    @NonNull
    @Override
    public String getUuid() {
        return DeviceUtil.getUuid();
    }

    @Nullable
    @Override
    public String getToken() {
        // The SDK always receives null for the token from this implementation.
        return null;
    }

    @Nullable
    @Override
    public String getCityId() {
        return CityConfigCacheHelper.getInstance().getCurrentCityIdString();
    }

    @Nullable
    @Override
    public String getChannel() {
        return DeviceUtil.getChannel(APPConfigHelper.getApplication());
    }

    @NonNull
    @Override
    public String getUserAgent() {
        return BasicInfoUtil.getUserAgent();
    }

    @Override
    public double[] getLongitudeAndLatitude() {
        // Longitude comes first, then latitude, in a new array on each call.
        return new double[]{BasicInfoUtil.getLongitude2(), BasicInfoUtil.getLatitude2()};
    }
}
