/*
 * Lazily created singleton holding the Retrofit PushApi used for bind and unbind calls. init picks
 * the base URL from the server environment and rebuilds the API, so getPushApi returns null until
 * init has run and the newest client after any later init. createApi joins a Gson converter, an
 * OkHttp client and two call adapters into one Retrofit instance.
 */
package com.cydetec.sdk.push.net;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.cydetec.httpservice.adapter.callAdapter.HttpCallAdapterFactory;
import com.cydetec.httpservice.adapter.rxadapter.RxJavaCallAdapterFactory;
import com.cydetec.httpservice.converter.GsonConverterFactory;
import com.cydetec.httpservice.interceptor.HttpLoggingInterceptor;
import com.cydetec.sdk.push.net.api.PushApi;
import com.cydetec.sdk.push.net.api.PushUri;
import com.cydetec.sdk.push.param.PushParam;

import android.util.Log;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public class PushNetManager {
    /**
     * Null until init runs; replaced on every init.
     */
    private PushApi mPushApi;

    private volatile static PushNetManager sInstance = null;

    private PushNetManager() {

    }

    public static PushNetManager getInstance() {
        if (sInstance == null) {
            synchronized (PushNetManager.class) {
                if (sInstance == null) {
                    sInstance = new PushNetManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * pushParam must be non-null; no interceptor or adapter callbacks are passed.
     */
    public void init(PushParam pushParam) {
        String baseUrl = PushUri.getUriBase(pushParam.serverEnv);
        mPushApi = createApi(baseUrl, null, null, null, PushApi.class);
    }

    public PushApi getPushApi() {
        return mPushApi;
    }

    private <S> S createApi(String uri, Interceptor interceptor,
                            HttpCallAdapterFactory.Callback callback,
                            RxJavaCallAdapterFactory.Callback rxJavaCallAdapterFactoryCallback,
                            Class<S> clazz) {

        // Nulls are written as JSON null instead of dropped, and maps with non-string keys are
        // serialized as arrays of key-value pairs.
        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().serializeNulls().create();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (interceptor != null) {
            builder.addInterceptor(interceptor);
        }
        // Added after any custom interceptor, so the log shows the request as that interceptor
        // changed it. BODY level logs full request and response bodies, so it is only added when
        // verbose logging is enabled for this tag.
        if (Log.isLoggable("PushNetManager", Log.VERBOSE)) {
            builder.addInterceptor(HttpLoggingInterceptor.createLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY));
        }
        // Retrofit tries call adapter factories in the order added, so the Rx adapter gets first
        // chance at each method's return type.
        return new Retrofit.Builder()
                .baseUrl(uri)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create(rxJavaCallAdapterFactoryCallback))
                .addCallAdapterFactory(HttpCallAdapterFactory.create(callback))
                .client(builder.build())
                .build().create(clazz);
    }
}
