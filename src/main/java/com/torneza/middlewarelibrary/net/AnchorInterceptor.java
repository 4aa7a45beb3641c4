package com.torneza.middlewarelibrary.net;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Anchors each request to its send time with a "t" query parameter (milliseconds), so that no
 * cache between the app and the server answers a repeated request.
 */
public class AnchorInterceptor implements Interceptor {
    private static final AnchorInterceptor sInstance = new AnchorInterceptor();

    public static AnchorInterceptor getInstance() {
        return sInstance;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl url = request.url().newBuilder()
                .setQueryParameter("t", String.valueOf(System.currentTimeMillis()))
                .build();
        return chain.proceed(request.newBuilder().url(url).build());
    }
}
