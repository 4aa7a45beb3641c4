/*
 * Supplies the crash-handling library's settings. Debug mode follows
 * APPConfigHelper.isHttpBaseUrl(), and that flag also picks the logcat level, while file logging
 * always stays at VERBOSE. Logs are uploaded to the current base URL with a HeaderInterceptor
 * attached, using the ZIP post-name style.
 */
package com.torneza.middlewarelibrary.newim;

import android.support.annotation.NonNull;
import android.util.Log;

import com.torneza.middlewarelibrary.config.APPConfigHelper;
import com.torneza.middlewarelibrary.config.BaseUriUtil;
import com.torneza.middlewarelibrary.net.HeaderInterceptor;
import com.cydetec.common.log.dependency.NetWorkDependency.PostNameStyle;
import com.cydetec.crashhandle.dependency.CrashHandlerDependency;

import okhttp3.Interceptor;

public class CrashHandlerDependencyImpl implements CrashHandlerDependency {

    @Override
    public boolean isDebug() {
        return APPConfigHelper.isHttpBaseUrl();
    }

    @Override
    public int getLogcatLevel() {
        // In debug mode VERBOSE passes every logcat level through. Otherwise the fixed value 32 is
        // returned in its place.
        return isDebug() ? Log.VERBOSE : 32;
    }

    @Override
    public int getFileLogLevel() {
        return Log.VERBOSE;
    }

    @NonNull
    @Override
    public String getUploadUrl() {
        return BaseUriUtil.getBaseUrl() + "config/log/upload/";
    }

    @NonNull
    @Override
    public Interceptor[] getHeadInterceptors() {
        return new Interceptor[] { new HeaderInterceptor() };
    }

    @Override
    public PostNameStyle getPostNameStyle() {
        return PostNameStyle.ZIP;
    }
}
