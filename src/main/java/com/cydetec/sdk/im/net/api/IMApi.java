/*
 * Maps each IM server call to a Retrofit method that returns an rx Observable. No request is sent
 * until a caller subscribes, and the parsed response arrives through that subscription. Paths have
 * no leading slash, so they resolve under the base URL's own path. Conversation calls identify the
 * conversation by a long conv_id and user calls by ucid strings. Most write calls answer with a
 * bare BaseResponseInfo, while reads wrap their payload in a typed response or in BaseResponse<T>.
 */
package com.cydetec.sdk.im.net.api;

import com.cydetec.sdk.im.bean.AccountMenuResult;
import com.cydetec.sdk.im.bean.BanResult;
import com.cydetec.sdk.im.bean.BaseResponse;
import com.cydetec.sdk.im.bean.BaseResponseInfo;
import com.cydetec.sdk.im.bean.ConvDetailResponse;
import com.cydetec.sdk.im.bean.ConvListResponse;
import com.cydetec.sdk.im.bean.ConvMemberListResponse;
import com.cydetec.sdk.im.bean.ConvMsgRecordResponse;
import com.cydetec.sdk.im.bean.DisturbListResult;
import com.cydetec.sdk.im.bean.FollowMemberListResult;
import com.cydetec.sdk.im.bean.FollowStatusResult;
import com.cydetec.sdk.im.bean.FollowTagListResult;
import com.cydetec.sdk.im.bean.MsgConfigResponse;
import com.cydetec.sdk.im.bean.MsgListResponse;
import com.cydetec.sdk.im.bean.MsgSendResponse;
import com.cydetec.sdk.im.bean.UserDetailResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Retrofit interface of the IM server. Reads are GETs with query parameters, writes are form POSTs;
 * IMHeaderInterceptor signs both. Lists of ucids travel as one comma-separated string.
 */
public interface IMApi {

    // ---- conversations ----

    @POST("conv/create")
    @FormUrlEncoded
    Observable<ConvDetailResponse> createConv(@Field("members") String members, @Field("conv_type") int convType);

    /**
     * Offset and limit are sent as query values: getConvList(0, 20) requests
     * conv/list?offset=0&limit=20.
     */
    @GET("conv/list")
    Observable<ConvListResponse> getConvList(@Query("offset") int offset, @Query("limit") int limit);

    /**
     * A convId of 42 becomes conv/detail?conv_id=42. The answer has the same type that createConv
     * returns.
     */
    @GET("conv/detail")
    Observable<ConvDetailResponse> fetchConvDetail(@Query("conv_id") long convId);

    /**
     * Shares the conv/members path with fetchConvMemberIdList, but sends no only_id, so the query
     * holds only conv_id, offset and limit.
     */
    @GET("conv/members")
    Observable<ConvMemberListResponse> fetchConvMemberList(@Query("conv_id") long convId, @Query("offset") int offset,
                                                          @Query("limit") int limit);

    /**
     * @param onlyId 1 to get the members' ucids only
     */
    @GET("conv/members")
    Observable<ConvMemberListResponse> fetchConvMemberIdList(@Query("conv_id") long convId, @Query("offset") int offset,
                                                            @Query("limit") int limit, @Query("only_id") int onlyId);

    /**
     * Conversation and title go in the form body. Retrofit leaves a null field out of the body, so
     * a null title sends no title field at all.
     */
    @POST("conv/set_title")
    @FormUrlEncoded
    Observable<BaseResponseInfo> setConvTitle(@Field("conv_id") long convId, @Field("title") String title);

    /**
     * Sends a single admin ucid under the field name admin, not a list.
     */
    @POST("conv/set_admin")
    @FormUrlEncoded
    Observable<BaseResponseInfo> setConvAdmin(@Field("conv_id") long convId, @Field("admin") String adminUcid);

    /**
     * members takes the comma-separated ucid string, for example "a,b", in the same form that
     * del_members uses.
     */
    @POST("conv/add_members")
    @FormUrlEncoded
    Observable<BaseResponseInfo> addConvMembers(@Field("conv_id") long convId, @Field("members") String members);

    /**
     * Uses the same conv_id and members fields as add_members; only the path differs.
     */
    @POST("conv/del_members")
    @FormUrlEncoded
    Observable<BaseResponseInfo> delConvMembers(@Field("conv_id") long convId, @Field("members") String members);

    /**
     * @param disturb 1 to mute the conversation, 0 to unmute
     */
    @POST("conv/set_disturb")
    @FormUrlEncoded
    Observable<BaseResponseInfo> setDisturb(@Field("conv_id") long convId, @Field("disturb") int disturb);

    /**
     * Takes no parameters; the muted conversations come wrapped in
     * BaseResponse<DisturbListResult>.
     */
    @GET("conv/disturb_list")
    Observable<BaseResponse<DisturbListResult>> fetchDisturbList();

    /**
     * All four values go in the form body, and any of the three strings passed as null is dropped
     * from it.
     */
    @POST("conv/menu_click")
    @FormUrlEncoded
    Observable<BaseResponseInfo> accountMenuClick(@Field("conv_id") long convId, @Field("resource_id") String resourceId,
                                                  @Field("menu_value") String menuValue,
                                                  @Field("menu_symbol") String menuSymbol);

    // ---- messages ----

    /**
     * @param trigger what started the sync: poll, longlink or wakeup
     */
    @GET("msg/sync")
    Observable<MsgListResponse> syncMsg(@Query("seq") int seq, @Query("trigger") String trigger);

    /**
     * Takes no parameters, so the request is a bare GET on msg/poll_config.
     */
    @GET("msg/poll_config")
    Observable<MsgConfigResponse> syncMsgPollConfig();

    /**
     * localMsgId is sent as msg_local_id alongside the type and payload. A null msgAttr is left
     * out of the form.
     */
    @POST("msg/send")
    @FormUrlEncoded
    Observable<MsgSendResponse> sendMsg(@Field("conv_id") long convId, @Field("msg_type") int msgType,
                                        @Field("msg_payload") String msgPayload, @Field("msg_local_id") long localMsgId,
                                        @Field("msg_attr") String msgAttr);

    /**
     * @param direction 1 for messages sent before time, 2 for those sent after it
     */
    @GET("msg/record")
    Observable<ConvMsgRecordResponse> fetchConvMsgRecord(@Query("conv_id") long convId, @Query("time") long time,
                                                         @Query("direction") int direction, @Query("limit") int limit);

    /**
     * Sends both the conversation id and a message id, and the reply carries only a
     * BaseResponseInfo.
     */
    @POST("msg/mark_read")
    @FormUrlEncoded
    Observable<BaseResponseInfo> markRead(@Field("conv_id") long convId, @Field("msg_id") long msgId);

    // ---- users and contacts ----

    @GET("user/detail")
    Observable<BaseResponse<UserDetailResult>> fetchUserDetail(@Query("ucids") String ucids);

    /**
     * Shares UserDetailResult with fetchUserDetail, so search hits and detail lookups are parsed
     * the same way.
     */
    @GET("user/search")
    Observable<BaseResponse<UserDetailResult>> searchWorkmate(@Query("keyword") String keyword);

    /**
     * ucids is one comma-separated string: two users go as "a,b" in a single ucids query value.
     */
    @GET("user/ban_status")
    Observable<BaseResponse<BanResult>> queryUserBanStatus(@Query("ucids") String ucids);

    /**
     * Takes a single ucid and sends it under the query name ucid, although the parameter is called
     * accountId.
     */
    @GET("user/account_menu")
    Observable<BaseResponse<AccountMenuResult>> fetchAccountMenuInfo(@Query("ucid") String accountId);

    /**
     * @param following 1 to follow, 0 to stop following
     */
    @POST("follow/set")
    @FormUrlEncoded
    Observable<BaseResponseInfo> setFollowing(@Field("ucid") String ucid, @Field("following") int following);

    /**
     * Like ban_status, this checks several users in one request through the comma-separated ucids
     * value.
     */
    @GET("follow/status")
    Observable<BaseResponse<FollowStatusResult>> searchFollowStatus(@Query("ucids") String ucids);

    /**
     * Takes no parameters and returns the tag list inside BaseResponse<FollowTagListResult>.
     */
    @GET("follow/tags")
    Observable<BaseResponse<FollowTagListResult>> fetchFollowTagList();

    /**
     * tagId, offset and limit map to tag_id, offset and limit: (3, 0, 50) requests
     * follow/members?tag_id=3&offset=0&limit=50.
     */
    @GET("follow/members")
    Observable<BaseResponse<FollowMemberListResult>> fetchFollowMemberList(@Query("tag_id") int tagId,
                                                                          @Query("offset") int offset,
                                                                          @Query("limit") int limit);
}
