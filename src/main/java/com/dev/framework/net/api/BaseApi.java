package com.dev.framework.net.api;

import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * The three request shapes of RetrofitHttpService; the url is relative to the base URL unless it
 * is a full address. Every answer is read as text.
 */
public interface BaseApi {

    @FormUrlEncoded
    @POST
    Call<String> postForm(@HeaderMap Map<String, Object> headers, @Url String url, @FieldMap Map<String, Object> fields);

    @GET
    Call<String> getWithQuery(@HeaderMap Map<String, Object> headers, @Url String url, @QueryMap Map<String, Object> query);

    @POST
    Call<String> postWithBody(@HeaderMap Map<String, Object> headers, @Url String url, @Body RequestBody body);
}
