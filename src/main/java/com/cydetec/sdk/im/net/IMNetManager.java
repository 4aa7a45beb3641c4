/*
 * Holds the process-wide Retrofit service proxies for the IM API and the image API, built from an
 * IMParam. init builds both with a signing header interceptor, optional body logging and two call
 * adapters whose response callbacks feed every response into handleIMResponse. That method turns
 * the known login-invalid error codes into a LoginInvalidInfo event posted over IPCEventBus. init
 * must run before getIMApi or getImageApi, which otherwise return null.
 */
package com.cydetec.sdk.im.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.cydetec.httpservice.adapter.callAdapter.HttpCallAdapterFactory;
import com.cydetec.httpservice.adapter.rxadapter.RxJavaCallAdapterFactory;
import com.cydetec.httpservice.converter.GsonConverterFactory;
import com.cydetec.httpservice.interceptor.HttpLoggingInterceptor;
import com.cydetec.sdk.im.bean.BaseResponseInfo;
import com.cydetec.sdk.im.bean.LoginInvalidInfo;
import com.cydetec.sdk.im.net.api.IMApi;
import com.cydetec.sdk.im.net.api.IMHeaderInterceptor;
import com.cydetec.sdk.im.net.api.IMUri;
import com.cydetec.sdk.im.net.api.ImageApi;
import com.cydetec.sdk.im.net.api.ImageUri;
import com.cydetec.sdk.im.param.IMParam;
import com.cydetec.svcmanager.ipceventbus.IPCEventBus;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Response;
import retrofit2.Retrofit;

public class IMNetManager {

    private IMApi mIMApi;
    private ImageApi mImageApi;

    /**
     * The Holder class loads on first call, so the instance is created lazily and JVM class
     * initialization yields a single instance even under concurrent first calls.
     */
    public static IMNetManager getInstance() {
        return Holder.sInstance;
    }

    private IMNetManager() {

    }

    /**
     * Calling init again replaces both proxies, built from the given param's server environment
     * and debug flag.
     */
    public void init(Context context, IMParam param) {
        mIMApi = createApi(IMUri.getUriBase(param.serverEnv), param.isDebugEnv, new IMHeaderInterceptor(context, param),
                new HttpCallAdapterFactory.Callback() {
                    // Both adapter callbacks do the same thing, so responses from plain calls and
                    // Observable calls are checked alike.
                    @Override
                    public void onResponse(Response response) {
                        handleIMResponse(getBaseResponse(response));
                    }
                }, new RxJavaCallAdapterFactory.Callback() {
                    @Override
                    public void onResponse(Response response) {
                        handleIMResponse(getBaseResponse(response));
                    }
                }, IMApi.class);

        // The image proxy differs only in its base URL; it gets its own interceptor instance built
        // from the same context and param.
        mImageApi = createApi(ImageUri.getUriBase(param.serverEnv), param.isDebugEnv, new IMHeaderInterceptor(context, param),
                new HttpCallAdapterFactory.Callback() {
                    @Override
                    public void onResponse(Response response) {
                        handleIMResponse(getBaseResponse(response));
                    }
                }, new RxJavaCallAdapterFactory.Callback() {
                    @Override
                    public void onResponse(Response response) {
                        handleIMResponse(getBaseResponse(response));
                    }
                }, ImageApi.class);
    }

    public IMApi getIMApi() {
        return mIMApi;
    }

    public ImageApi getImageApi() {
        return mImageApi;
    }

    private <S> S createApi(String baseUri, boolean isDebug, Interceptor interceptor, HttpCallAdapterFactory.Callback httpCallBack,
                            RxJavaCallAdapterFactory.Callback rxJavaCallBack,Class<S> service) {

        // Complex map keys are written as JSON arrays, and null fields are written out rather than
        // dropped.
        Gson gson = new GsonBuilder()
                .enableComplexMapKeySerialization()
                .serializeNulls()
                .create();

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (interceptor != null) {
            builder.addInterceptor(interceptor);
        }

        if (isDebug) {
            HttpLoggingInterceptor logging = HttpLoggingInterceptor.createLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            // Logging is added after the header interceptor, and application interceptors run in
            // order, so the logged request already carries the signature headers.
            builder.addInterceptor(logging);
        }

        return new Retrofit.Builder()
                .baseUrl(baseUri)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create(rxJavaCallBack))
                .addCallAdapterFactory(HttpCallAdapterFactory.create(httpCallBack))
                .client(builder.build())
                .build()
                .create(service);
    }


    final BaseResponseInfo getBaseResponse(Response response) {
        BaseResponseInfo baseResponse = null;
        // Yields null for a missing response, an empty body, or a body of any other type, and
        // handleIMResponse then does nothing.
        if (response != null && response.body() != null && response.body() instanceof BaseResponseInfo) {
            baseResponse = (BaseResponseInfo) response.body();
        }
        return baseResponse;
    }

    final void handleIMResponse(BaseResponseInfo baseResponse) {
        if (baseResponse != null) {
            switch (baseResponse.errno) {
                // Token/login invalid errors are broadcast so the host can react.
                case 41201:
                case 41211:
                case 41212:
                    // The event carries the server's errno and error text; any other errno is
                    // ignored here.
                    LoginInvalidInfo loginInvalidInfo = new LoginInvalidInfo(baseResponse.errno, baseResponse.error);
                    IPCEventBus.ipcPost(loginInvalidInfo);
                    break;
                default:
                    break;
            }
        }
    }

    private static class Holder {
        private static final IMNetManager sInstance = new IMNetManager();
    }

}
