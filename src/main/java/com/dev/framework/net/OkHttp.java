/*
 * Builds the OkHttpClient for a service from an HttpConfig's timeouts, and offers a hostname
 * verifier that defers to the platform default one.
 */
package com.dev.framework.net;

import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class OkHttp {
    private static final int defaultTimeoutSeconds = 15;
    private static final int defaultRetrySeconds = 15;

    private OkHttpClient client;

    /**
     * Builds a new client on each call and keeps the latest in the field.
     */
    public OkHttpClient createClient(HttpConfig config) {
        configureClient(config);
        return client;
    }

    private void configureClient(HttpConfig config) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        // Timeouts are read as seconds; an unset config value is 0, which OkHttp treats as no
        // timeout. Connections are retried after connection failures.
        client = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .connectTimeout(config.getConnectTimeout(), TimeUnit.SECONDS)
                .readTimeout(config.getReadTimeout(), TimeUnit.SECONDS)
                .writeTimeout(config.getWriteTimeout(), TimeUnit.SECONDS)
                .build();
    }

    public static HostnameVerifier createTrustAllHostnameVerifier() {
        HostnameVerifier hostnameVerifier = new HostnameVerifier() {
            @Override
            public boolean verify(String s, SSLSession sslSession) {
                // Answers exactly what HttpsURLConnection's default verifier answers for the same
                // host and session.
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
            }
        };
        return hostnameVerifier;
    }


}
