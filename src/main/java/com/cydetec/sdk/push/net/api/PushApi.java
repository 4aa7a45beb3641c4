package com.cydetec.sdk.push.net.api;

import com.cydetec.sdk.push.bean.BaseResponseInfo;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Retrofit interface for the push server. Both calls post form fields and emit one
 * BaseResponseInfo each. The timeout and dont_route values are sent as given.
 */
public interface PushApi {
    String PUSH_RPCID = "appPush";
    String PUSH_METHOD = "mipush";
    /**
     * Sent as uuid when unbinding, to clear the user's binding on every device rather than on one.
     */
    String PUSH_PARAM_ALL = "*";


    /**
     * 绑定设备和离线消息通道
     *
     * @param appKey {@link PushParam#appKey}
     * @param appId  {@link PushParam#appId}
     * @param ucid   用户 ucid
     * @param token  登录用户的 token
     * @param uuid   用户设备的唯一标识
     * @param method 推送方法, 目前为 mipush
     * @param param  推送设备的唯一标识
     * @param rpcid  传入 'appPush'
     */
    @POST("api/public/set_offline_push_param")
    @FormUrlEncoded
    Observable<BaseResponseInfo> bindPush(@Field("appid") String appId,
            @Field("appkey") String appKey,
            @Field("ucid") String ucid,
            @Field("access_token") String token,
            @Field("uuid") String uuid,
            @Field("method") String method,
            @Field("param") String param,
            @Field("rpcid") String rpcid,
            @Field("timeout") long timeout,
            @Field("dont_route") boolean dontRoute);

    /**
     * 请求取消离线消息通道和设备的绑定关系
     *
     * @param appKey {@link PushParam#appKey}
     * @param appId  {@link PushParam#appId}
     * @param ucid   用户 ucid
     * @param token  登录用户的 token
     * @param uuid   设备标识，'*' 表示所有的设备
     * @param method 推送方法, 目前为 mipush
     * @param param  推送设备的唯一标识，对应小米平台推送需要的 RegId
     * @param rpcid  传入 'appPush'
     */
    @POST("api/public/unset_offline_push_param")
    @FormUrlEncoded
    Observable<BaseResponseInfo> unBindPush(@Field("appid") String appId,
            @Field("appkey") String appKey,
            @Field("ucid") String ucid,
            @Field("access_token") String token,
            @Field("uuid") String uuid,
            @Field("method") String method,
            @Field("param") String param,
            @Field("rpcid") String rpcid,
            @Field("timeout") long timeout,
            @Field("dont_route") boolean dontRoute);

}
