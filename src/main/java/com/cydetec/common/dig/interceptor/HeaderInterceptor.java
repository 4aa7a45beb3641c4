/*
 * OkHttp interceptor that adds a User-Agent header and a Cookie header built from the DigParams
 * passed to setDigParams. Until params are set, both header values are the empty string.
 */
package com.cydetec.common.dig.interceptor;

import android.text.TextUtils;

import com.cydetec.common.dig.DigParams;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {
    private final static String UDID = "cydetec_udid";
    private final static String TOKEN = "cydetec_token";
    private final static String SSID = "cydetec_ssid";
    private final static String UUID = "cydetec_uuid";
    private final static String COOKiE = "Cookie";
    private DigParams mDigParams;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        String userAgent = "";
        // A user agent that is null or empty in the params also leaves the header value as "".
        if (mDigParams != null && !TextUtils.isEmpty(mDigParams.getUserAgent())) {
            userAgent = mDigParams.getUserAgent();
        }
        // addHeader appends rather than replaces, so any User-Agent or Cookie already on the
        // request stays next to these.
        Request compressedRequest = originalRequest.newBuilder()
                .addHeader("User-Agent", userAgent)
                .addHeader(COOKiE, getCookieString())
                .build();
        return chain.proceed(compressedRequest);
    }

    /**
     * Each later intercept reads whatever params were set most recently.
     */
    public void setDigParams(DigParams digParams) {
        this.mDigParams = digParams;
    }

    /**
     * Example: "cydetec_udid=a;cydetec_token=b;cydetec_ssid=c;cydetec_uuid=d". A null getter
     * becomes the text "null"; with no params the result is "".
     */
    private String getCookieString() {
        String cookie = "";
        if (mDigParams != null) {
            cookie = UDID + "=" + mDigParams.getUdid()
                    + ";" + TOKEN + "=" + mDigParams.getToken()
                    + ";" + SSID + "=" + mDigParams.getSsid()
                    + ";" + UUID + "=" + mDigParams.getUuid();
        }
        return cookie;
    }

}
