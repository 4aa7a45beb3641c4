/*
 * OkHttp interceptor that copies the map returned by headers() onto each outgoing request.
 * headers() is called anew for every request, so values may change between requests.
 */
package com.cydetec.httpservice.interceptor;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Description:给每个请求加上子类提供的公共请求头
 */
public abstract class HeaderInterceptor implements Interceptor {

    /**
     * @return 每次请求时取一次的请求头
     */
    public abstract Map<String, String> headers();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        Map<String, String> headers = headers();
        // A null map leaves the request's headers as they were.
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                // Entries with a null key or value are skipped; header() replaces an existing
                // header of the same name, so map values override those already on the request.
                if (entry.getKey() != null && entry.getValue() != null) {
                    builder.header(entry.getKey(), entry.getValue());
                }
            }
        }
        return chain.proceed(builder.build());
    }
}
