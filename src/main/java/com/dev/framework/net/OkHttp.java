package com.dev.framework.net;

import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class OkHttp {
    private static final int defaultTimeoutSeconds = 15;
    private static final int defaultRetrySeconds = 15;

    private OkHttpClient client;

    /**
     * Builds a new client on every call from the config's timeouts, all in seconds; an unset
     * HttpConfig passes 0 for each.
     */
    public OkHttpClient createClient(HttpConfig config) {
        configureClient(config);
        return client;
    }

    private void configureClient(HttpConfig config) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.a(HttpLoggingInterceptor.Level.BODY);
        client = new OkHttpClient.Builder()
                .c(true)
                .c(config.getConnectTimeout(), TimeUnit.SECONDS)
                .b(config.getReadTimeout(), TimeUnit.SECONDS)
                .a(config.getWriteTimeout(), TimeUnit.SECONDS)
                .c();
    }

    public static HostnameVerifier createTrustAllHostnameVerifier() {
        HostnameVerifier hostnameVerifier = new HostnameVerifier() {
            @Override
            public boolean verify(String s, SSLSession sslSession) {
                return true;
            }
        };
        return hostnameVerifier;
    }


}
