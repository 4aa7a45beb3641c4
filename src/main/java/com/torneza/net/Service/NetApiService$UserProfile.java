/*
 * Declares user-profile endpoints: two nickname updates sent as a GET query, and one multipart
 * avatar upload.
 */
package com.torneza.net.Service;

import com.torneza.bean.ApiResponse.AvatarModifyResponse;
import com.torneza.middlewarelibrary.net.bean.BaseResultInfo;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;

import okhttp3.RequestBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface NetApiService$UserProfile
{
    @GET("user/profile/NickNameModifyV2")
    HttpCall<BaseResultInfo> NickNameModifyV2(@Query("display_name") String display_name);
    
    @GET("user/profile/NickNameModify")
    HttpCall<BaseResultInfo> NickNameModify(@Query("display_name") String display_name);

    /**
     * The embedded quote makes Retrofit write name="pic"; filename="image.png" in
     * Content-Disposition, so the body uploads as a file; request_ts goes in the URL query.
     */
    @Multipart
    @POST("user/profile/PhotoModify")
    HttpCall<AvatarModifyResponse> AvatarModify(@Part("pic\"; filename=\"image.png") RequestBody file, @Query("request_ts") String request_ts);
}
