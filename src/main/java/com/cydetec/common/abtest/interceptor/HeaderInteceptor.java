/*
 * Adds a User-Agent header and one Cookie header to every request. Both values are read from
 * ABTestApi's config when each request runs, so a later init with a new config takes effect on the
 * next request; init must have run first.
 */
package com.cydetec.common.abtest.interceptor;

import com.cydetec.common.abtest.internal.ABTestApi;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 添加 User-Agent 与 Cookie 请求头
 */
public class HeaderInteceptor implements Interceptor {

    private static final String USER_AGENT = "User-Agent";
    private static final String COOKIE     = "Cookie";

    private static final String UDID  = "cydetec_udid";
    private static final String TOKEN = "cydetec_token";
    private static final String SSID  = "cydetec_ssid";
    private static final String UUID  = "cydetec_uuid";

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // addHeader appends rather than replaces, so a request that already carries a User-Agent
        // or Cookie keeps it and gains a second one.
        return chain.proceed(
                chain.request().newBuilder()
                        .addHeader(USER_AGENT, ABTestApi.getABTestConfig().getUserAgent())
                        .addHeader(COOKIE, getCookieString())
                        .build()
        );
    }

    /**
     * Gives e.g. cydetec_udid=a;cydetec_token=b;cydetec_ssid=c;cydetec_uuid=d, joined by ';' with
     * no space. Values are not encoded, and a null value appears as "null".
     */
    private String getCookieString() {
        StringBuilder cookieBuilder = new StringBuilder();
        cookieBuilder.append(UDID).append('=').append(ABTestApi.getABTestConfig().getUdid());
        cookieBuilder.append(';').append(TOKEN).append('=').append(ABTestApi.getABTestConfig().getToken());
        cookieBuilder.append(';').append(SSID).append('=').append(ABTestApi.getABTestConfig().getSsid());
        cookieBuilder.append(';').append(UUID).append('=').append(ABTestApi.getABTestConfig().getUuid());

        return cookieBuilder.toString();
    }
}
