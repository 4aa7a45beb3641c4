/*
 * Retrofit declarations for question-and-answer calls: asking a question, paging the user's own
 * and followed questions, unfollowing and loading tags. Each call is returned as an HttpCall.
 */
package com.torneza.net.Service;

import com.torneza.android.account.bean.MyQuestionResult;
import com.torneza.android.qaIndex.bean.QuestionTags;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.bean.BaseResultInfo;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface QaIndexApiService {

    /**
     * Sent as a form-encoded POST body with the five string fields named in the Field annotations.
     */
    @FormUrlEncoded
    @POST("channel/wenda/ask")
    HttpCall<BaseResultInfo> getAskResult(@Field("city_id") String city_id, @Field("title") String title, @Field("detail") String detail, @Field("tag_id") String tag_id, @Field("expert_ucid") String
            expert_ucid);

    /**
     * Paging goes in the query string; for example, offset 20 and count 10 add
     * limit_offset=20&limit_count=10.
     */
    @GET("user/wenda/question")
    HttpCall<BaseResultDataInfo<MyQuestionResult>> getMyQuestionResult(@Query("limit_offset") int limit_offset, @Query("limit_count") int limit_count);

    @GET("user/wenda/followedList")
    HttpCall<BaseResultDataInfo<MyQuestionResult>> getMyFollowResult(@Query("limit_offset") int limit_offset, @Query("limit_count") int limit_count);

    @FormUrlEncoded
    @POST("user/wenda/unfollow")
    HttpCall<BaseResultInfo> unFollowQuestion(@Field("question_ids") String question_ids);

    @GET("channel/wenda/tags")
    HttpCall<BaseResultDataInfo<QuestionTags>> getQuestionTagsResult();

}
