/*
 * Posts dig items to the server with Retrofit over OkHttp. Each postUploadEvent call builds a
 * fresh RequestApi, whose client is derived from the shared base client and carries optional
 * logging, caller interceptors, gzip and header interceptors, then binds the given params to that
 * header interceptor. The returned Observable is cold: on subscription it splits the items into
 * JSON batches through DigDataFactory and sends one form POST per batch, emitting each response
 * body.
 */
package com.cydetec.common.dig;

import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.cydetec.common.dig.interceptor.GzipRequestInterceptor;
import com.cydetec.common.dig.interceptor.HeaderInterceptor;
import com.cydetec.httpservice.adapter.callAdapter.HttpCallAdapterFactory;
import com.cydetec.httpservice.adapter.rxadapter.RxJavaCallAdapterFactory;
import com.cydetec.httpservice.converter.GsonConverterFactory;
import com.cydetec.httpservice.interceptor.HttpLoggingInterceptor;

import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;
import rx.functions.Func1;

/**
 * Upload data of dig
 */

class DigUpload {
    /**
     * Pretty printing and null serialization apply to everything this converter writes or reads
     * through Retrofit; complex map keys are written as JSON arrays instead of their toString.
     */
    static Gson sGson = new GsonBuilder()
            .enableComplexMapKeySerialization().serializeNulls().setPrettyPrinting()
            .create();
    private static final String DIG_BASE_URL = "http://dig.example/";
    /**
     * Kept so every RequestApi is built from the same config and interceptor list.
     */
    DigConfig mDigConfig;
    List<Interceptor> mInterceptors;
    /**
     * Each upload's client is built from this one, so uploads share its connections and threads.
     */
    private final OkHttpClient mBaseClient = new OkHttpClient();

    interface DigApiServices {
        @FormUrlEncoded
        @POST
        Observable<String> postUploadEvent(@Url String url, @Field("d") String data, @Query("r") long time);
    }

    /**
     * Non-static inner class so it can derive its client from mBaseClient; OkHttp runs application
     * interceptors in the order added, so logging sees the request before caller interceptors,
     * gzip and headers change it.
     */
    class RequestApi {
        DigApiServices mApi;
        HeaderInterceptor mHeaderInterceptor;

        RequestApi(@NonNull DigConfig digConfig, List<Interceptor> interceptors) {
            OkHttpClient.Builder builder = mBaseClient.newBuilder();
            if (digConfig.isPrintLogCat()) {
                HttpLoggingInterceptor loggingInterceptor = HttpLoggingInterceptor.createLoggingInterceptor();
                // BODY logs full request and response bodies; it is added only when the config
                // asks for logcat output.
                loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
                builder.addInterceptor(loggingInterceptor);
            }
            //add custom logger interceptor before the both interceptor
            if (interceptors != null) {
                for (Interceptor interceptor : interceptors) {
                    if (interceptor != null) {
                        builder.addInterceptor(interceptor);
                    }
                }
            }
            // Kept in a field so postUploadEvent can give it this upload's params.
            mHeaderInterceptor = new HeaderInterceptor();
            builder.addInterceptor(new GzipRequestInterceptor())
                    .addInterceptor(mHeaderInterceptor);

            mApi = new Retrofit.Builder()
                    .addCallAdapterFactory(HttpCallAdapterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(sGson))
                    .client(builder.build())
                    .baseUrl(DIG_BASE_URL)
                    .build()
                    .create(DigApiServices.class);
        }
    }

    DigUpload(@NonNull DigConfig digConfig, List<Interceptor> interceptors) {
        mDigConfig = digConfig;
        mInterceptors = interceptors;
    }

    Observable<String> postUploadEvent(final DigParams digParams, final List<DigPostItemData> data) {
        // This runs when the method is called, not on subscription. Each upload gets its own
        // interceptor, so its params are not replaced by a later upload.
        final RequestApi requestApi = new RequestApi(mDigConfig, mInterceptors);
        requestApi.mHeaderInterceptor.setDigParams(digParams);
        // Nothing below runs until subscription, so the item list is read then, not at call time.
        return Observable.just(digParams)
                .map(new Func1<DigParams, LinkedHashMap<String, String>>() {
                    @Override
                    public LinkedHashMap<String, String> call(DigParams digParams) {
                        DigUrlFactory urlFactory = new DigUrlFactory();
                        return urlFactory.createUrls(mDigConfig.getServerType());
                    }
                })
                .map(new Func1<LinkedHashMap<String, String>, String[]>() {
                    @Override
                    public String[] call(LinkedHashMap<String, String> stringStringLinkedHashMap) {
                        return DigDataFactory.createData(data, digParams);
                    }
                })
                .flatMap(new Func1<String[], Observable<String>>() {
                    @Override
                    public Observable<String> call(String[] strings) {
                        // Emits each batch string separately so each becomes its own request;
                        // flatMap subscribes to all of them, so requests may overlap and responses
                        // arrive in any order.
                        return Observable.from(strings);
                    }
                })
                .flatMap(new Func1<String, Observable<String>>() {
                    @Override
                    public Observable<String> call(String s) {
                        // The timestamp is taken per batch, when its request is created.
                        return requestApi.mApi.postUploadEvent(mDigConfig.getServerType(), s, System.currentTimeMillis());
                    }
                });
    }
}
