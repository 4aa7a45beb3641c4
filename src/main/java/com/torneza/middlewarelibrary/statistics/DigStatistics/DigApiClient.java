/*
 * Sends tracking data over HTTP to the collector at the configured base URL. A static block builds
 * one OkHttp client with 15-second timeouts and shared interceptors. Every call builds a fresh
 * Retrofit service on top of that client, so a changed base URL takes effect on the next request.
 * Single events go out as an asynchronous GET, and batches as a blocking form POST whose result
 * decides whether stored events are dropped.
 */
package com.torneza.middlewarelibrary.statistics.DigStatistics;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.torneza.middlewarelibrary.config.BaseUriUtil;
import com.torneza.middlewarelibrary.net.AnchorInterceptor;
import com.torneza.middlewarelibrary.net.GzipRequestInterceptor;
import com.torneza.middlewarelibrary.net.HeaderInterceptor;
import com.torneza.middlewarelibrary.net.bean.BaseResultInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.middlewarelibrary.net.coverter.TextResponseBodyConverter;
import com.torneza.middlewarelibrary.util.LjLogUtil;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class DigApiClient {

    private static OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
    private static Retrofit.Builder retrofitBuilder;

    // 初始化OkHttpClient
    static {

        if (LjLogUtil.isDebugBuild()) {
            // A network interceptor for inspecting traffic, added only in debug builds.
            clientBuilder.addNetworkInterceptor(new StethoInterceptor());
        }
        clientBuilder.connectTimeout(15000L, TimeUnit.MILLISECONDS);
        clientBuilder.readTimeout(15000L, TimeUnit.MILLISECONDS);
        clientBuilder.writeTimeout(15000L, TimeUnit.MILLISECONDS);

        // Application interceptors run in the order they were added: anchor, header, then gzip.
        clientBuilder.addInterceptor(AnchorInterceptor.getInstance())
                .addInterceptor(new HeaderInterceptor())
                .addInterceptor(new GzipRequestInterceptor());

        retrofitBuilder = new Retrofit.Builder()
                .addConverterFactory(TextResponseBodyConverter.newInstance())
                .client(clientBuilder.build());
    }

    private static <S> S createService(Class<S> serviceClass) {
        // The shared builder gets the base URL again on each call, so whatever BaseUriUtil returns
        // at that moment is used.
        Retrofit retrofit = retrofitBuilder.baseUrl(BaseUriUtil.getDigBaseUrl()).build();
        return retrofit.create(serviceClass);
    }

    public static void setHost(String serializedEvent) {

    }

    /**
     * Sends one serialized event in the background; the answer is not read.
     */
    public static void uploadEvent(String serializedEvent) {
        // r carries the current time in milliseconds, so each request URL differs.
        createService(DigApiServices.class).uploadEvent(serializedEvent, System.currentTimeMillis()).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
            }
        });
    }


    public static boolean uploadLegacy(String body, long reqNumber, final LinkCallbackAdapter<BaseResultInfo> callback) throws IOException {
        // execute() blocks the caller until the answer arrives. The result is true only for a 2xx
        // status, and network errors surface as IOException.
        return createService(DigApiServices.class).postUploadEvent(body, reqNumber).execute().isSuccessful();
    }

    private interface DigApiServices {

        /**
         * GET 上传埋点
         */
        @GET("t.gif")
        Call<String> uploadEvent(@Query("d") String content, @Query("r") long reqNumber);

        /**
         * POST 上传埋点
         */
        @POST("t.gif")
        @FormUrlEncoded
        Call<String> postUploadEvent(@Field("d") String content, @Query("r") long reqNumber);
    }
}
