/*
 * Builds one Retrofit instance when the class is first loaded and hands out service proxies from
 * it. The static block reads header interceptors and the upload URL from LogSdk's dependency, so
 * that dependency must be set before any service is created.
 */
package com.cydetec.common.log.service;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.cydetec.common.log.LogSdk;
import com.cydetec.httpservice.adapter.callAdapter.HttpCallAdapterFactory;
import com.cydetec.httpservice.adapter.rxadapter.RxJavaCallAdapterFactory;
import com.cydetec.httpservice.converter.GsonConverterFactory;
import com.cydetec.httpservice.interceptor.HttpLoggingInterceptor;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public class ServiceGenerator {
    private static Retrofit retrofit;

    private static OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();

    static {
        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().serializeNulls().setPrettyPrinting().create();

        // 就header增加interceptor
        Interceptor[] interceptors = LogSdk.getDependency().getHeadInterceptors();
        if (interceptors != null && interceptors.length > 0) {
            for (Interceptor interceptor:interceptors){
                // Header interceptors are added before the logging one, so the logged headers
                // include what they add.
                httpClientBuilder.addInterceptor(interceptor);
            }
        }

        //设置日志级别为 HEADERS
        httpClientBuilder.addInterceptor(HttpLoggingInterceptor.createLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.HEADERS));

        String uploadUrl = LogSdk.getDependency().getUploadUrl();
        // Retrofit rejects a base URL that doesn't end in "/", so one is appended; an empty URL is
        // left as is and then makes baseUrl throw.
        if (!TextUtils.isEmpty(uploadUrl) && !uploadUrl.endsWith("/")) {
            uploadUrl += "/";
        }

        retrofit = new Retrofit.Builder()
                .baseUrl(uploadUrl)
                .addCallAdapterFactory(HttpCallAdapterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(httpClientBuilder.build())
                .validateEagerly(true)
                .build();
    }

    public static <S> S createService(
            Class<S> serviceClass) {

        return retrofit.create(serviceClass);
    }

}
