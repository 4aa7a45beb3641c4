package com.cydetec.sdk.analytics.internal.upload;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.cydetec.common.dig.DigConfig;
import com.cydetec.sdk.analytics.AnalyticsSdk;

import okhttp3.HttpUrl;

/**
 * Uploads to the URL the host gives (AnalyticsSdkDependency.getUploadServerType), logging in debug.
 * A base URL set as the system property "cydetec.dig.base_url" (e.g. a server on this machine)
 * replaces that URL's scheme, host and port; its path stays.
 */
class DigConfigImpl implements DigConfig {

    @NonNull
    @Override
    public String getServerType() {
        String url = AnalyticsSdk.getDependency().getUploadServerType();
        String override = System.getProperty("cydetec.dig.base_url");
        HttpUrl base = TextUtils.isEmpty(override) ? null : HttpUrl.parse(override);
        HttpUrl given = HttpUrl.parse(url);
        if (base == null || given == null) {
            return url;
        }
        return base.resolve(given.encodedPath().substring(1)).toString();
    }

    @Override
    public boolean isPrintLogCat() {
        return AnalyticsSdk.getDependency().isDebug();
    }
}
