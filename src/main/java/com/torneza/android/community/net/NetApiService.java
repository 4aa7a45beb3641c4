/*
 * Declares the Retrofit endpoints of the community module: two generations of detail-page
 * requests, article and comment paging, comment actions and the user's own review list. Each
 * detail page is fetched in two parts keyed by community_id. The v2 paths return the New* beans,
 * and the older paths return CommunityDetailFirstPartBean and CommunityDetailSecondPartBean. Calls
 * that return data wrap their payload in BaseResultDataInfo, while delete, like, unlike and submit
 * return only BaseResultInfo, and every method returns an HttpCall.
 */
package com.torneza.android.community.net;

import com.torneza.android.community.model.AllArticlesBean;
import com.torneza.android.community.model.AllReviewsBean;
import com.torneza.android.community.model.CommunityCommentInitData;
import com.torneza.android.community.model.CommunityDetailFirstPartBean;
import com.torneza.android.community.model.CommunityDetailSecondPartBean;
import com.torneza.android.community.model.CommunityReviewsBean;
import com.torneza.android.community.model.bean.NewCommunityDetailFirstPartBean;
import com.torneza.android.community.model.bean.NewCommunityDetailSecondPartBean;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.bean.BaseResultInfo;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface NetApiService {

    /**
     * 获取小区第一模块数据（基本信息、指数、月度咨询）
     */
    @GET("house/community/detailv2part1")
    HttpCall<BaseResultDataInfo<NewCommunityDetailFirstPartBean>> getNewCommunityDetailFirstPart(@Query("community_id") String community_id);

    /**
     * 获取小区第二模块数据（周边小区、成交列表等）
     */
    @GET("house/community/detailv2part2")
    HttpCall<BaseResultDataInfo<NewCommunityDetailSecondPartBean>> getNewCommunityDetailSecondPart(@Query("community_id") String community_id);

    /**
     * 小区详情页——获取图文模块所有文章列表
     */
    @GET("content/CommunityArticle/list")
    HttpCall<BaseResultDataInfo<AllArticlesBean>> getArticlesList(@Query("community_id") String community_id, @Query("limit_offset") int limit_offset, @Query("limit_count") int limit_count);

    /**
     * 小区详情页——获取评论模块所有评论列表
     */
    @GET("content/CommunityComment/list")
    HttpCall<BaseResultDataInfo<AllReviewsBean>> getCommunityCommentList(@Query("community_id") String community_id, @Query("limit_offset") int limit_offset, @Query("limit_count") int limit_count, @Query("tag") String tag);

    /**
     * 删除评论
     */
    @GET("content/CommunityComment/delete")
    HttpCall<BaseResultInfo> deleteCommunityComment(@Query("comment_id") String comment_id);

    /**
     * 点赞
     */
    @FormUrlEncoded
    @POST("content/CommunityComment/like")
    HttpCall<BaseResultInfo> likeCommunityComment(@Field("comment_id") String comment_id);

    /**
     * 取消点赞
     */
    @FormUrlEncoded
    @POST("content/CommunityComment/unlike")
    HttpCall<BaseResultInfo> unlikeCommunityComment(@Field("comment_id") String comment_id);

    /**
     * 发布评论
     */
    @FormUrlEncoded
    @POST("content/communityComment/submit")
    HttpCall<BaseResultInfo> submitComment(@Field("community_id") String community_id, @Field("content") String content, @Field("tags") String tags);

    /**
     * @desc 评论初始数据
     */
    @GET("content/communityComment/initdata")
    HttpCall<BaseResultDataInfo<CommunityCommentInitData>> getCommentInitData();

    /**
     * 我的评论列表
     */
    @GET("user/community/commentList")
    HttpCall<BaseResultDataInfo<CommunityReviewsBean>> getMyReviewsList(@Query("limit_offset") int limit_offset, @Query("limit_count") int limit_count);


    /**
     * 小区详情页第一部分
     */
    @GET("house/community/detailpart1")
    HttpCall<BaseResultDataInfo<CommunityDetailFirstPartBean>> getCommunityDetailFirstPart(@Query("community_id") String community_id);

    /**
     * 小区详情页第二部分
     */
    @GET("house/community/detailpart2")
    HttpCall<BaseResultDataInfo<CommunityDetailSecondPartBean>> getCommunityDetailSecondPart(@Query("community_id") String community_id);

}
