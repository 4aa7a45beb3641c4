/*
 * Wraps OkHttp's logging interceptor, sending its lines to Log.d under HttpService's tag. On each
 * request it picks the effective level from the level set here and HttpService's global switches,
 * then passes the request through the delegate.
 */
package com.cydetec.httpservice.interceptor;

import android.util.Log;

import com.cydetec.httpservice.HttpService;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Description:按HttpService的全局设置(开关、TAG)输出请求日志
 */
public final class HttpLoggingInterceptor implements Interceptor {

    public enum Level {
        NONE, BASIC, HEADERS, BODY
    }

    private final okhttp3.logging.HttpLoggingInterceptor mDelegate;
    /**
     * Volatile, so a level set on one thread is seen by the threads that run requests.
     */
    private volatile Level mLevel = Level.NONE;

    public static HttpLoggingInterceptor createLoggingInterceptor() {
        return new HttpLoggingInterceptor();
    }

    private HttpLoggingInterceptor() {
        mDelegate = new okhttp3.logging.HttpLoggingInterceptor(new okhttp3.logging.HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                Log.d(HttpService.getHttpTAG(), message);
            }
        });
    }

    public HttpLoggingInterceptor setLevel(Level level) {
        if (level == null) {
            throw new NullPointerException("level == null. Use Level.NONE instead.");
        }
        mLevel = level;
        return this;
    }

    public Level getLevel() {
        return mLevel;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // With logging off globally the level is NONE whatever was set. BODY drops to HEADERS when
        // response logging is disabled, so BODY with response logging off logs headers only.
        Level level = HttpService.loggable() ? mLevel : Level.NONE;
        if (level == Level.BODY && !HttpService.enableResponseLog()) {
            level = Level.HEADERS;
        }
        // The enum constants match OkHttp's Level names, so valueOf maps them by name; a constant
        // with no OkHttp counterpart would throw IllegalArgumentException.
        mDelegate.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.valueOf(level.name()));
        return mDelegate.intercept(chain);
    }
}
