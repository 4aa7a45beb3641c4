/*
 * Declares a Retrofit form-encoded POST to content/home/Comment that sends an id, the comment
 * text, a city id and a type, and returns an HttpCall wrapping a BaseResultDataInfo with a Gson
 * JsonObject payload.
 */
package com.torneza.android.common.content.net;

import com.google.gson.JsonObject;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ContentApiService {
    @POST("content/home/Comment")
    @FormUrlEncoded
    HttpCall<BaseResultDataInfo<JsonObject>> postComment(@Field("id") String id, @Field("content") String content, @Field("city_id") int cityId, @Field("type") String type);
}
