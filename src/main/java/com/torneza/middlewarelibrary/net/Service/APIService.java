package com.torneza.middlewarelibrary.net.Service;

import com.torneza.middlewarelibrary.config.BaseUriUtil;
import com.torneza.middlewarelibrary.net.HeaderInterceptor;
import com.torneza.middlewarelibrary.net.bean.BaseResultInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.middlewarelibrary.net.newhouse.NewHouseUriUtils;
import com.cydetec.httpservice.adapter.callAdapter.HttpCallAdapterFactory;
import com.cydetec.httpservice.adapter.rxadapter.RxJavaCallAdapterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Makes the Retrofit services of the app's API. The base URL is read on each call from
 * {@link BaseUriUtil#getBaseUrl()}, which honours the debug base-URL setting; the services answer
 * HttpCall (callbacks) or rx Observable, with Gson bodies.
 */
public class APIService {

    private static OkHttpClient sClient;

    private static synchronized OkHttpClient client() {
        if (sClient == null) {
            sClient = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .writeTimeout(15, TimeUnit.SECONDS)
                    .addInterceptor(new HeaderInterceptor())
                    .build();
        }
        return sClient;
    }

    private static <S> S create(Class<S> serviceClass, String baseUrl) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(withSlash(baseUrl))
                .client(client())
                .addCallAdapterFactory(HttpCallAdapterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(serviceClass);
    }

    private static String withSlash(String url) {
        return url.endsWith("/") ? url : url + "/";
    }

    public static <S> S createService(Class<S> serviceClass) {
        return create(serviceClass, BaseUriUtil.getBaseUrl());
    }

    /** Services of the new-house API. */
    public static <S> S createNewHouseService(Class<S> serviceClass) {
        return create(serviceClass, NewHouseUriUtils.getBaseUrl());
    }

    /**
     * A call's answer split three ways: errno 0 (onSuccess), another errno (onOtherCode), or no
     * answer at all (onFailed, with the error's message).
     */
    public abstract static class CustomCallBack<T extends BaseResultInfo> extends LinkCallbackAdapter<T> {

        @Override
        public void onResponse(T result, Response<?> response, Throwable throwable) {
            if (result == null) {
                onFailed(throwable != null ? throwable.getMessage() : response != null ? response.message() : null);
            } else if (result.errno == 0) {
                onSuccess(result);
            } else {
                onOtherCode(result);
            }
        }

        public abstract void onSuccess(T result);

        public abstract void onOtherCode(T result);

        public abstract void onFailed(String message);
    }
}
