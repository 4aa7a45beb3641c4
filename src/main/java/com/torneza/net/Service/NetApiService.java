/*
 * Declares the main set of Retrofit endpoints. They cover account login, registration and
 * verification codes, user settings and profile, and agents. They also cover second-hand, traded
 * and rental listing search and detail, follows and viewing records, the viewing cart and showing
 * orders, credits, messages, app config, owner delegations, valuations and school data. Most
 * methods return HttpCall; five return an RxJava Observable and getInitData a plain
 * retrofit2.Call, so the creating Retrofit instance needs adapters for HttpCall and Observable.
 * UserLogin and userRegist are form POSTs that put the password in the body as a @Field, while
 * phone number and codes travel as @Query values in the URL.
 */
package com.torneza.net.Service;

import com.google.gson.JsonObject;
import com.torneza.android.account.bean.SearchSubscribeDataList;
import com.torneza.android.account.bean.ShareUrl;
import com.torneza.android.account.bean.UserCenterInfoBean;
import com.torneza.android.common.debugging.DebugAuthInfo;
import com.torneza.android.common.model.ResultBean;
import com.torneza.android.common.physicalstore.model.StoreBean;
import com.torneza.android.houseevaluation.bean.EvalHouseResultBean;
import com.torneza.android.houseshowing.Bean.SeeRecordListBean;
import com.torneza.android.integralmall.InviteFriendListData;
import com.torneza.android.newim.model.SelectedMessageBean;
import com.torneza.android.rentalhouse.bean.RentHouseDetailFirstPartBean;
import com.torneza.android.rentalhouse.bean.RentHouseDetailSecondPartBean;
import com.torneza.android.rentalhouse.bean.RentalHouseListBean;
import com.torneza.android.rentalhouse.bean.RentalHousePayWayBean;
import com.torneza.android.rentalhouse.bean.RentalHouseSupportBean;
import com.torneza.android.schoolhouse.model.SchoolAdmissionsList;
import com.torneza.android.schoolhouse.model.SchoolDetailInfo;
import com.torneza.android.schoolhouse.model.SchoolDetailQAList;
import com.torneza.android.schoolhouse.model.SchoolList;
import com.torneza.android.schoolhouse.model.SchoolScibingCommuntyLists;
import com.torneza.android.secondhouse.bean.AgentCommentBean;
import com.torneza.android.secondhouse.bean.HouseSeeRecordPageBean;
import com.torneza.android.secondhouse.bean.newbean.AgentListResponse;
import com.torneza.android.secondhouse.bean.newbean.HouseIntroduceBean;
import com.torneza.android.secondhouse.bean.newbean.MoreHouseInfoBean;
import com.torneza.android.tradedhouse.model.TradedHouseDetail;
import com.torneza.android.tradedhouse.model.TradedHouseDetailFirstPartBean;
import com.torneza.android.tradedhouse.model.TradedHouseDetailSecondPartBean;
import com.torneza.bean.AgentAdvertBean;
import com.torneza.bean.AgentCommentList;
import com.torneza.bean.AgentEvaluateBaen;
import com.torneza.bean.AgentListBean;
import com.torneza.bean.ApiResponse.ResultResponse;
import com.torneza.bean.AppUpdateInfo;
import com.torneza.bean.AreaDealAvePriceList;
import com.torneza.bean.BindPlatformResultInfo;
import com.torneza.bean.ClientInfoBean;
import com.torneza.bean.CommunityDealHistoryList;
import com.torneza.bean.CommunityListData;
import com.torneza.bean.CommunityMonthReportBean;
import com.torneza.bean.CreateHouseOrderInfo;
import com.torneza.bean.DataChannelDataInfo;
import com.torneza.bean.EvaluationResultBean;
import com.torneza.bean.FilterConfigData;
import com.torneza.bean.GetAgentResultInfo;
import com.torneza.bean.GetIntegralRulesInfo;
import com.torneza.bean.HostHouseDetailInfo;
import com.torneza.bean.HostShoutInfo;
import com.torneza.bean.HostShoutRecordListData;
import com.torneza.bean.HouseBuildingBeans;
import com.torneza.bean.HouseCartPromptData;
import com.torneza.bean.HouseDetail;
import com.torneza.bean.HouseGuideSeenList;
import com.torneza.bean.HouseLists;
import com.torneza.bean.HouseShowingHouseListResult;
import com.torneza.bean.HouseShowingOrderDetailResult;
import com.torneza.bean.IntegralCardBeanList;
import com.torneza.bean.LoginPlatformResultInfo;
import com.torneza.bean.LoginResultInfo;
import com.torneza.bean.MapOverlayList;
import com.torneza.bean.MessageLatestLists;
import com.torneza.bean.MessageLists;
import com.torneza.bean.MyFollowCommunityListData;
import com.torneza.bean.MyFoundationDataInfo;
import com.torneza.bean.MyInviteFriendInfo;
import com.torneza.bean.MyRecordCountBean;
import com.torneza.bean.MySeeHouseRecordNoteBean;
import com.torneza.bean.MySeeOrderListData;
import com.torneza.bean.OwnerDelegationList;
import com.torneza.bean.RecommendedAgentListData;
import com.torneza.bean.RegPlatformResultInfo;
import com.torneza.bean.SearchCommunitySuggestData;
import com.torneza.bean.SearchSubscriptionMessageLists;
import com.torneza.bean.SeeHouseScheduleListData;
import com.torneza.bean.SettingInfoBean;
import com.torneza.bean.SimpleInfoList;
import com.torneza.bean.TradedHouseDataList;
import com.torneza.bean.Wenda;
import com.torneza.middlewarelibrary.bean.AgentDetailInfo;
import com.torneza.middlewarelibrary.bean.HouseCardBean;
import com.torneza.middlewarelibrary.config.bean.HotCityBean;
import com.torneza.middlewarelibrary.net.Service.HttpApiTouchResponse;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.bean.BaseResultInfo;
import com.torneza.middlewarelibrary.newim.model.BaseListResult;
import com.torneza.middlewarelibrary.newim.model.CommentMessageBean;
import com.torneza.middlewarelibrary.newim.model.WorkmateListResult;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * NetApiService 接口按模块进行拆分，注意每个子模块不要互相继承.
 */
public interface NetApiService {

    /****************************** 用户注册相关  *********************************/

    /**
     * 用户登录接口
     */
    @FormUrlEncoded
    @POST("user/account/loginByPasswordV2")
    HttpCall<BaseResultDataInfo<LoginResultInfo>> UserLogin(@Query("mobile_phone_no") String username, @Field("password") String pwd, @Query("pic_verify_code") String picVerifyCode);

    /**
     * 用户注册接口
     */
    @FormUrlEncoded
    @POST("user/account/registerV2")
    HttpCall<BaseResultDataInfo<LoginResultInfo>> userRegist(@Query("mobile_phone_no") String mobilePhoneNo, @Query("verify_code") String verifyCode, @Field("password") String password, @Query("nick_name") String nickName, @Query("pic_verify_code") String picVerifyCode);

    /**
     * 注销接口
     */
    @GET("user/account/logout")
    HttpCall<BaseResultInfo> getLogOutUrl();

    /**
     * 第三方登录
     */
    @GET("user/account/platformlogin")
    HttpCall<BaseResultDataInfo<LoginPlatformResultInfo>> platformLogin(@Query("open_id") String open_id, @Query("platform_id") String platform_id);

    /**
     * 第三方注册接口
     */
    @FormUrlEncoded
    @POST("user/account/PlatformReg")
    HttpCall<BaseResultDataInfo<RegPlatformResultInfo>> postUserRegThirdPart(
            @FieldMap Map<String, String> map);

    /**
     * 获取客户端资料信息
     */
    @GET("user/account/getClientInfoByAccessToken")
    HttpCall<BaseResultDataInfo<ClientInfoBean>> getClientInfoByAccessTokenUrl();

    /**
     * 绑定第三方账号
     */
    @GET("user/account/platformBindMobile")
    HttpCall<BaseResultDataInfo<BindPlatformResultInfo>> bindMobile(@Query("mobile_phone_no") String mobilePhoneNo, @Query("verify_code") String verifyCode, @Query("pic_verify_code") String picVerifyCode);

    /**
     * 快速登录
     */
    @GET("user/account/quicklogin")
    HttpCall<BaseResultDataInfo<LoginResultInfo>> userQuickLogin(@Query("mobile_phone_no") String mobilePhoneNo, @Query("verify_code") String verifyCode, @Query("pic_verify_code") String picVerifyCode);

    /**
     * 快速登录（验证码验证）
     */
    @GET("user/account/loginByVerifyCodeV2")
    HttpCall<BaseResultDataInfo<LoginResultInfo>> userLoginAuthCode(@Query("mobile_phone_no") String mobilePhoneNo, @Query("verify_code") String verifyCode, @Query("pic_verify_code") String picVerifyCode);

    /**
     * 获取快速登录验证码
     */
    @GET("user/account/sendVerifyCodeForQuickLogin")
    HttpCall<BaseResultInfo> sendAuthCodeInQuickLogin(@Query("mobile_phone_no") String mobilePhoneNo,
                                                      @Query("pic_verify_code") String picVerifyCode);

    /**
     * 重置密码安全验证码
     */
    @GET("user/account/sendVerifyCodeForChangePasswordV2")
    HttpCall<BaseResultInfo> getUriSendAuthCodeFindPassword(@Query("mobile_phone_no") String mobilePhoneNo, @Query("pic_verify_code") String picVerifyCode);

    /**
     * 重置密码
     */
    @GET("user/account/changePasswordByVerifyCodeV2")
    HttpCall<BaseResultInfo> getUriFindPassword(@Query("mobile_phone_no") String mobilePhoneNo,
                                                @Query("verify_code") String verifyCode,
                                                @Query("new_password") String new_password,
                                                @Query("pic_verify_code") String picVerifyCode);

    /**
     * 获取重置密码语音验证码
     */
    @GET("user/account/sendVoiceVerifyCodeForChangePassword")
    HttpCall<BaseResultInfo> getVoiceVerifyCodeForFindPassword(@Query("mobile_phone_no") String mobilePhoneNo);


    /**
     * 获取注册账号语音验证码
     */
    @GET("user/account/sendVoiceVerifyCodeForRegister")
    HttpCall<BaseResultInfo> getVoiceVerifyCodeForRegister(@Query("mobile_phone_no") String mobilePhoneNo);

    /**
     * 获取绑定手机安全验证码
     */
    @GET("user/account/sendVerifyCodeForBindMobile")
    HttpCall<BaseResultInfo> getUriSendAuthCodeBind(@Query("mobile_phone_no") String mobilePhoneNo,
                                                    @Query("pic_verify_code") String picVerifyCode);

    /**
     * 获取绑定账号语音验证码
     */
    @GET("user/account/sendVoiceVerifyCodeForBindMobile")
    HttpCall<BaseResultInfo> getVoiceVerifyCodeForBindMobile(@Query("mobile_phone_no") String mobilePhoneNo);


    /**
     * 获取quick登录语音验证码
     */
    @GET("user/account/sendVoiceVerifyCodeForQuickLogin")
    HttpCall<BaseResultInfo> getVoiceVerifyCodeForQuickLogin(@Query("mobile_phone_no") String mobilePhoneNo);

    /**
     * 获取快速登录语音验证码
     */
    @GET("user/account/sendVoiceVerifyCodeForFastLogin")
    HttpCall<BaseResultInfo> getUriSendVoiceAuthCodeLogin(@Query("mobile_phone_no") String mobilePhoneNo);

    /**
     * 获取业主委托语音验证码
     */
    @GET("owner/delegate/sendVoiceVerifyCodeForDelegate")
    HttpCall<BaseResultInfo> getUriSendVoiceAuthCodeOwnerEntrust(@Query("mobile_phone_no") String mobilePhoneNo);

    /****************************** 用户注册相关  *********************************/


    /****************************** 用户信息相关  *********************************/

    /**
     * 下载经纪人信息
     */
    @GET("user/setting/getAgentInfo")
    HttpCall<BaseResultDataInfo<GetAgentResultInfo>> getUriGetAgentInfo(@Query("agent_code") String agentCode);

    /**
     * 绑定经纪人
     */
    @GET("user/setting/bindAgent")
    HttpCall<BaseResultInfo> getUriBindAgentInfo(@Query("agent_code") String agentCode);

    /**
     * 获取我的经济人信息
     */
    @GET("user/setting/getBindAgentInfo")
    HttpCall<BaseResultDataInfo<GetAgentResultInfo>> getUriGetBindAgentInfo();

    /**
     * 获取线上用户设置信息
     */
    @GET("user/setting/get")
    HttpCall<BaseResultDataInfo<SettingInfoBean>> getSettingInfo();


    /**
     * 上传用户设置信息
     *
     * @param map 详情看接口文档
     */
    @FormUrlEncoded
    @POST("user/setting/update")
    Observable<BaseResultInfo> getUriUpdateSettingInfo(@FieldMap Map<String, String> map);

    /**
     * 获取用户中心
     *
     * @param city_id 搜信息使用城市ID
     */
    @GET("user/profile/GetUserCenterInfo")
    HttpCall<BaseResultDataInfo<UserCenterInfoBean>> getUserCenterInfo(@Query("city_id") String city_id);

    /**
     * 获取用户记录数量
     */
    @GET("user/profile/getRecordCount")
    HttpCall<BaseResultDataInfo<MyRecordCountBean>> getMyRecordCount(@QueryMap Map<String, String> map);

    /**
     * 获取用户设置是否保护状态
     */
    @GET("im/user/setClientStatus")
    HttpCall<BaseResultInfo> getUriUserStatusSetting(@Query("ucid")String ucid, @Query("status")int status);

    /****************************** 用户信息相关  *********************************/


    /****************************** 经纪人相关服务  *********************************/

    /**
     * 获取同事信息
     *
     * @param ucids 要查询的经纪人的ucid，多个以逗号隔开
     */
    @GET("im/user/getuserInfo")
    HttpCall<WorkmateListResult> getAgentsInfo(@Query("uc_ids") String ucids);

    /**
     * 获取经纪人详情
     */
    @GET("im/agent/getAgentDetail")
    HttpCall<BaseResultDataInfo<AgentDetailInfo>> getUriAgentDetail(@Query("agent_ucid") String agentUcid);

    /****************************** 经纪人相关服务  *********************************/


    /****************************** 登出  *********************************/

    /**
     * 设置推送通道
     */
    @FormUrlEncoded
    @POST("user/setting/setAttributes")
    HttpCall<ResultResponse> SetPushChannels(@FieldMap Map<String, String> parma);

    /**
     * 获取Quest授权Token
     */
    @GET("config/vi/auth")
    HttpCall<BaseResultDataInfo<DebugAuthInfo>> getDebugAuthToken(@Query("password") String pwd);


    /**
     * 更换密码
     */
    @FormUrlEncoded
    @POST("user/account/changePasswordByPassword")
    HttpCall<BaseResultInfo> getUriChangePassword(@Field("old_password") String old_password, @Field("new_password") String new_password);

    /**
     * 获取版本更新
     */
    @GET("config/version/get")
    HttpCall<BaseResultDataInfo<AppUpdateInfo>> getUriAppUpdate();

    /**
     * rx版本
     * 获取热门城市
     */
    @GET("config/config/getcurrentcity")
    Observable<BaseResultDataInfo<HotCityBean>> getCurrentCity(@Query("province_name") String provinceName);

    /****************************** 登出  *********************************/


    /****************************** 二手房信息接口  *********************************/

    /**
     * 提交举报
     */
    @FormUrlEncoded
    @POST("user/report/submit")
    HttpCall<BaseResultInfo> getUriSecondReport(@FieldMap Map<String, String> map);

    /**
     * 二手房Map列表
     */
    @GET("house/ershoufang/mapSearch")
    HttpCall<BaseResultDataInfo<MapOverlayList>> getUriSecondHouseMap(@QueryMap Map<String, String> map);

    /**
     * 获取房源经纪人信息
     */
    @GET("house/house/agents")
    HttpCall<BaseResultDataInfo<AgentListResponse>> getAgentInfo(@Query("house_code") String house_code);

    /**
     * 获取房源卡片信息
     */
    @GET("house/house/getHouseCard")
    HttpCall<BaseResultDataInfo<HouseCardBean>> getUriHouseCard(@Query("house_code") String house_code);


    /****************************** 二手房信息接口  *********************************/


    /****************************** 小区信息接口  *********************************/


    /**
     * 获取小区搜索结果列表
     *
     * @param map 详见接口文档
     */
    @GET("house/community/search")
    HttpCall<BaseResultDataInfo<CommunityListData>> getCommunityList(@QueryMap Map<String, String> map);

    /**
     * 获取搜索联想关键词
     *
     * @param cityId city_id，query_str
     */
    @GET("house/suggestion/index")
    HttpCall<BaseResultDataInfo<SearchCommunitySuggestData>> getSearchSuggestionIndex(@Query("city_id") String cityId, @Query("query") String cityName, @Query("channel_id") String channelId);

    /**
     * 获取新房搜索联想关键词
     */
    @GET("newhouse/searchsug")
    HttpCall<BaseResultDataInfo<SearchCommunitySuggestData>> getNewHouseSug(@Query("city_id") String cityId, @Query("query") String query, @Query("channel_id") String channelId);

    /**
     * 获取Data channel数据
     */
    @GET("house/fangjia/searchv2")
    HttpCall<BaseResultDataInfo<DataChannelDataInfo>> getDataChannelData(@QueryMap Map<String, String> map);

    /**
     * 获取Data channel联想关键词
     */
    @GET("house/suggestion/indexdata")
    HttpCall<BaseResultDataInfo<SearchCommunitySuggestData>> getDataChannelSuggestion(@Query("query") String cityName, @Query("city_id") String cityId);

    /**
     * 获取小区成交信息
     *
     * @param limit_offset 起始序号
     * @param limit_count  显示条数
     */
    @GET("house/community/ershoufangDealRecord")
    HttpCall<BaseResultDataInfo<CommunityDealHistoryList>> getCommunitySellDealHistory(@Query("city_id") String city_id, @Query("community_id") String community_id, @Query("room_count") String room_count, @Query("limit_offset") int limit_offset, @Query("limit_count") int limit_count);


    /**
     * 获取小区成交信息
     *
     * @param limit_offset 起始序号
     * @param limit_count  显示条数
     */
    @GET("house/community/chuzufangDealRecord")
    HttpCall<BaseResultDataInfo<CommunityDealHistoryList>> getCommunityRentDealHistory(@Query("city_id") String city_id, @Query("community_id") String community_id, @Query("room_count") String room_count, @Query("limit_offset") int limit_offset, @Query("limit_count") int limit_count);

    /**
     * 根据条件获取二手房源搜索列表
     */
    @GET("house/ershoufang/search")
    HttpCall<BaseResultDataInfo<HouseLists>> getUriSecondHouseList(@QueryMap Map<String, String> map);

    /**
     * 根据条件获取二手房源搜索列表
     */
    @GET("house/ershoufang/searchv2")
    HttpCall<BaseResultDataInfo<HouseLists>> getUriSecondHouseListV2(@QueryMap Map<String, String> map);

    /**
     * 二手房详情页(支持外链)
     */
    @GET("house/ershoufang/detailV2")
    HttpCall<BaseResultDataInfo<HouseDetail>> getUriSecondHandHouseDetailV2(@QueryMap Map<String, String> map);
    /**
     * 租房详情页(支持外链)
     */
    @GET("house/zufang/detailV2")
    HttpCall<BaseResultDataInfo<HouseDetail>> getUriSecondHandRentHouseDetailV2(@QueryMap Map<String, String> map);

    /**
     * 删除失效的房源对比
     */
    @FormUrlEncoded
    @POST("house/compare/esfinvalid")
    HttpCall<BaseListResult<String>> deleteInvalidCompareHouse(@Field("house_codes") String houseCodes);

    /**
     * 房源对比：从关注房源添加
     */
    @GET("house/compare/esffollowedlist")
    HttpCall<BaseResultDataInfo<HouseLists>> loadAddHouseCompareFollow(@Query("limit_offset") int limitOffset, @Query("limit_count") int limitCount);

    /**
     * 房源对比：获取对比房源列表
     */
    @GET("house/compare/esflist")
    HttpCall<BaseResultDataInfo<HouseLists>> loadAddHouseCompareList(@Query("house_codes") String houseCodes);

    /**
     * 房源对比：从看房记录添加
     */
    @GET("house/compare/esfseerecord")
    HttpCall<BaseResultDataInfo<HouseLists>> loadAddHouseCompareSeeRecord(@Query("limit_offset") int limitOffset, @Query("limit_count") int limitCount);

    /****************************** 小区信息接口  *********************************/


    /****************************** 成交房源  *********************************/

    /**
     * 成交房源详情
     */
    @GET("house/chengjiao/detail")
    HttpCall<BaseResultDataInfo<TradedHouseDetail>> getTradedHouseDetail(@QueryMap Map<String, String> map);

    /**
     * 成交房源详情第一部分
     */
    @GET("house/chengjiao/detailpart1")
    HttpCall<BaseResultDataInfo<TradedHouseDetailFirstPartBean>> loadTradedHouseFirstPart(@Query("house_code") String houseCode);

    /**
     * 成交房源详情第二部分
     */
    @GET("house/chengjiao/detailpart2")
    HttpCall<BaseResultDataInfo<TradedHouseDetailSecondPartBean>> loadTradedHouseSecondPart(@Query("house_code") String houseCode);

    /**
     * 成交房源列表
     */
    @GET("house/chengjiao/search")
    HttpCall<BaseResultDataInfo<TradedHouseDataList>> getTradedHouseList(@QueryMap Map<String, String> map);

    /**
     * 业主参考成交房源列表
     */
    @GET("yezhu/sell/soldlist")
    HttpCall<BaseResultDataInfo<TradedHouseDataList>> getTradedHouseReferList(@QueryMap Map<String, String> map);

    /****************************** 成交房源  *********************************/


    /****************************** 关注/查看/订阅/隐藏/收藏  *********************************/

    /**
     * 收藏房源
     *
     * @param houseCode 房源ID
     * @param houseType 房源类型
     */
    @GET("user/house/follow")
    HttpCall<BaseResultInfo> getUriFollowHouse(@Query("house_code") String houseCode, @Query("house_type") String houseType);

    /**
     * 取消收藏房源
     *
     * @param houseCode 房源ID
     */
    @GET("user/house/unFollow")
    HttpCall<BaseResultInfo> getUriUnfollowHouse(@Query("house_code") String houseCode);


    /**
     * 隐藏查看的房源列表信息
     */
    @FormUrlEncoded
    @POST("user/house/SeeRecordHide")
    HttpCall<BaseResultInfo> hideSeeRecordList(@Field("hide_list") String accuseList);


    /**
     * 取消隐藏查看的房源列表信息
     */
    @GET("user/house/SeeRecordHideCancel")
    HttpCall<BaseResultInfo> cancelHideSeeRecordList();

    /**
     * 单个取消隐藏查看的房源列表信息
     */
    @GET("user/house/SeeRecordHideCancelV2")
    HttpCall<BaseResultInfo> cancelHideSeeRecordV2(@Query("house_code") String houseCode);

    /**
     * 获取已隐藏的看房记录
     */
    @GET("user/house/HideList")
    HttpCall<BaseResultDataInfo<SeeRecordListBean>> getMyHideSeeRecordList(@Query("min_id") String minId, @Query("limit_count") int limitCount);

    /**
     * 获取我的看房记录
     */
    @GET("user/house/seeRecordV3")
    HttpCall<BaseResultDataInfo<SeeRecordListBean>> getMySeeRecordListV3(@Query("min_id") String minId, @Query("limit_count") int limitCount);

    /**
     * 举报查看的房源列表信息
     */
    @FormUrlEncoded
    @POST("user/house/SeeRecordAccuse")
    HttpCall<BaseResultInfo> accuseSeeRecordList(@Field("accuse_list") String accuseList);

    /**
     * 收藏某个二手房源列表
     *
     * @param detail1 key user_ucid
     *                value 会员ucid
     *                key client_id
     *                value 设备ID
     *                key follows
     *                value follows
     */
    @FormUrlEncoded
    @POST("house/ershoufang/follow/share")
    HttpCall<BaseResultDataInfo<ShareUrl>> shareFollowList(@Field("detail") String detail1);


    /**
     * 获取用户订阅/搜索条件
     */
    @GET("user/searchCondition/list")
    HttpCall<BaseResultDataInfo<SearchSubscribeDataList>> getSearchSubscribeList();

    /**
     * 删除收藏的房源列表信息
     *
     * @param followList 字符串格式 {"user_ucid" = "xxx", "client_id" = "xxxx", "follows" = "type,house_code,time"}
     */
    @FormUrlEncoded
    @POST("user/house/DeleteFollow")
    HttpCall<BaseResultInfo> deleteFollowList(@FieldMap Map<String, String> followList);

    /**
     * 删除关注的搜索条件
     *
     * @param condtion_id 条件ID
     */
    @GET("user/searchCondition/delete")
    HttpCall<BaseResultInfo> deleteSearchSubscribeList(@Query("condition_id") String condtion_id);


    /**
     * 设置关注备注
     *
     * @param params note 备注
     *               house_code 房间号
     */
    @FormUrlEncoded
    @POST("user/house/setFollowedNote")
    HttpCall<BaseResultInfo> setFollowedNote(@FieldMap Map<String, String> params);


    /**
     * 获取关注房源搜索条件（在单独调用筛选页面使用）
     */
    @GET("user/house/followedlistsearchcondition")
    HttpCall<BaseResultDataInfo<HouseLists>> getFollowSearchConditionUrl(@Query("house_type") String house_type);

    /**
     * 获取关注房源搜索结果列表
     */
    @GET("user/house/followedListV3")
    HttpCall<BaseResultDataInfo<HouseLists>> getUriMyFollowHouseListV3(@QueryMap Map<String, String> map);

    /**
     * 获取房源带看记录
     */
    @GET("house/house/seeRecord")
    HttpCall<BaseResultDataInfo<HouseGuideSeenList>> getUriHouseGuideSeenHistory(@Query("house_code") String house_code);


    /****************************** 关注/查看/订阅/隐藏/收藏  *********************************/


    /****************************** 小区相关  *********************************/

    /**
     * 获取用户关注了的小区列表
     */
    @GET("user/community/followedList")
    HttpCall<BaseResultDataInfo<MyFollowCommunityListData>> getMyFollowCommunityList(@Query("limit_offset") int limit_offset, @Query("limit_count") int limit_count, @Query("city_id") String city_id);

    /**
     * 关注小区
     */
    @GET("user/community/follow")
    HttpCall<BaseResultInfo> getUriFollowCommunity(@Query("community_id") String communityId);

    /**
     * 取消关注小区
     */
    @GET("user/community/unFollow")
    HttpCall<BaseResultInfo> getUriUnfollowCommunity(@Query("community_id") String communityId);

    /**
     * 获取小区月报列表
     */
    @GET("user/community/reportlist")
    HttpCall<BaseResultDataInfo<CommunityMonthReportBean>> getCommunityMonthreportLst(@QueryMap Map<String, String> map);

    /**
     * 二手房搜索时的小区提示/匹配
     */
    @GET("newhouse/apiResblockSimpleInfo")
    HttpCall<BaseResultDataInfo<SimpleInfoList>> getUriSimpleInfo(@QueryMap Map<String, String> map);

    /**
     * 获取小区楼栋号
     */
    @GET("house/house/getBuildings")
    HttpCall<BaseResultDataInfo<HouseBuildingBeans>> getCommunityBuildingeUrl(@Query("community_id") String communityId);

    /****************************** 小区相关  *********************************/


    /****************************** 小区详情均价相关  *********************************/

    /**
     * 获取小区详情/均价曲线图使用的小区简单信息
     */
    @GET("house/fangjia/pricemapv2")
    HttpCall<BaseResultDataInfo<AreaDealAvePriceList>> getAveDealPriceData(@QueryMap Map<String, String> map);

    /**
     * Map列表
     */
    @GET("newhouse/mapsearch")
    HttpCall<BaseResultDataInfo<MapOverlayList>> getUriNewHouseMap(@QueryMap Map<String, String> map);

	/*********************************** 活动相关        ************************************/

    /**
     * 获取主站轮播广播信息
     *
     * @param city_id 城市id
     */
    @GET("houseshowing/adAgentTop")
    HttpCall<BaseResultDataInfo<AgentAdvertBean>> getAgentAdvertUrl(@Query("city_id") String city_id);

    /**
     * 获取看房车底部提示信息
     *
     * @param city_id 城市id
     */
    @GET("houseshowing/adCartBottom")
    HttpCall<BaseResultDataInfo<HouseCartPromptData>> getHouseCartBottomPromptUrl(@Query("city_id") int city_id);

    /*********************************** 活动相关        ************************************/

    /**
     * 看房车
     *
     * @param cityId 城市id
     */
    @GET("houseshowing/cartDetail")
    HttpCall<BaseResultDataInfo<MySeeOrderListData>> getOrderSeeList(@Query("city_id") String cityId);

    /**
     * 跨城市看房车
     *
     * @param cityId 城市id
     */
    @GET("houseshowing/cartdetailv2")
    HttpCall<BaseResultDataInfo<MySeeOrderListData>> getAllCityOrderSeeList(@Query("city_id") int cityId);

    /**
     * 删除看房记录信息
     *
     * @param params house_code 房源ID
     *               type       1： 二手，2：出租
     */
    @FormUrlEncoded
    @POST("houseshowing/cartDelete")
    HttpCall<BaseResultInfo> deleteOrderSeeHouseUrl(@FieldMap Map<String, String> params);

    /**
     * 创建看房订单
     */
    @FormUrlEncoded
    @POST("houseshowing/recordCreate")
    HttpCall<BaseResultDataInfo<CreateHouseOrderInfo>> createHouseOrderUrl(@FieldMap Map<String, String> params);

    /**
     * 查看看房记录
     */
    @GET("houseshowing/ScheduleDetail")
    HttpCall<HouseShowingHouseListResult> gethouseshowingHouseList(@Query("record_id") String record_id);

    /**
     * 查看看房记录
     */
    @GET("houseshowing/generaldetail")
    HttpCall<HouseShowingHouseListResult> gethouseshowingHouseListOrigin(@Query("record_id") String record_id);

    /**
     * 删除预约记录
     */
    @GET("houseshowing/RecordCancel")
    HttpCall<BaseResultInfo> getHouseShowingOrderCancelUrl(@Query("record_id") String record_id);

    /**
     * 看房订单详细
     */
    @GET("houseshowing/recorddetail")
    HttpCall<HouseShowingOrderDetailResult> getHouseShowingOrderDetailUrl(@Query("record_id") String record_id);

    /**
     * 获取看房车列表
     *
     * @param city_id      city_id
     * @param limit_offset 起始数
     * @param limit_count  返回数目
     */
    @GET("houseshowing/recordList")
    HttpCall<BaseResultDataInfo<SeeHouseScheduleListData>> getSeeHouseScheduleList(@Query("city_id") String city_id, @Query("limit_offset") int limit_offset, @Query("limit_count") int limit_count);

    /**
     * 获取看房顾问
     */
    @GET("houseshowing/RecommendedAgentList")
    HttpCall<BaseResultDataInfo<RecommendedAgentListData>> getRecommendAgentList(@QueryMap Map<String, String> map);

    /**
     * 获取某个看房表
     */
    @GET("user/house/getShowingHouseNote")
    HttpCall<BaseResultDataInfo<MySeeHouseRecordNoteBean>> getSeeHouseNote(@Query("showing_house_id") String showing_house_id);

    /**
     * 提交看房表
     */
    @FormUrlEncoded
    @POST("user/house/submitShowingHouseNote")
    HttpCall<BaseResultInfo> submitShowingHouseNote(@FieldMap Map<String, String> params);

    /*********************************** 会员搜索订阅/删除会员/联信息        ************************************/

    /**
     * 会员积分
     */
    @FormUrlEncoded
    @POST("marketing/market/mycredit")
    HttpCall<BaseResultDataInfo<MyFoundationDataInfo>> getMyFoundationInfo(@FieldMap Map<String, String> params);

    /**
     * 获取会员积分介绍
     */
    @GET("marketing/market/getrule")
    HttpCall<BaseResultDataInfo<GetIntegralRulesInfo>> getIntegralRulesData();

    /**
     * 获取会员邀请统计
     */
    @GET("user/invite/getStatistic")
    HttpCall<BaseResultDataInfo<MyInviteFriendInfo>> getInviteFriendData();

    /**
     * 获取会员邀请好友列表
     */
    @GET("user/invite/friendList")
    Observable<BaseResultDataInfo<InviteFriendListData>> getInviteList(@Query("limit_offset") int limit_offset);

    /**
     * 获取用户优惠券
     */
    @GET("marketing/market/myticket")
    HttpCall<BaseResultDataInfo<IntegralCardBeanList>> getIntegralCards();

    /*********************************** 会员搜索订阅/删除会员/浏览        ************************************/

    /*********************************** 咨询信息/系统通知        ************************************/

    /**
     * 获取二手房消息列表
     */
    @GET("user/message/list")
    HttpCall<BaseResultDataInfo<MessageLists>> getSecondMsgList(@QueryMap Map<String, String> map);

    /**
     * 获取租房消息列表
     */
    @GET("user/message/rentallist")
    HttpCall<BaseResultDataInfo<MessageLists>> getRentMsgList(@QueryMap Map<String, String> map);


    /**
     * 获取二手房小区消息列表
     */
    @GET("user/message/communityList")
    HttpCall<BaseResultDataInfo<MessageLists>> getCommunitySecondMsgList(@QueryMap Map<String, String> map);

    /**
     * 获取租房小区消息列表
     */
    @GET("user/message/communityListforrental")
    HttpCall<BaseResultDataInfo<MessageLists>> getCommunityRentHouseMsgList(@QueryMap Map<String, String> map);


    /**
     * 获取最新消息列表
     */
    @GET("user/message/latest")
    HttpCall<BaseResultDataInfo<MessageLatestLists>> getMessageLatestList();

    /**
     * 获取精选列表
     */
    @GET("user/house/selected")
    HttpCall<BaseResultDataInfo<SelectedMessageBean>> getSelectedMessageList();

    /**
     * 获取用户搜索订阅列表
     *
     * @param limitOffset limitOffset
     * @param limitCount  limitCount
     */
    @GET("user/message/searchcondition")
    HttpCall<BaseResultDataInfo<SearchSubscriptionMessageLists>> getSearchSubscriptionMessageList(@Query("limit_offset") int limitOffset, @Query("limit_count") int limitCount);

    /**
     * 获取点评列表
     */
    @GET("user/message/dianping")
    HttpCall<BaseListResult<CommentMessageBean>> loadCommentMessage(@Query("limit_offset") int limitOffset, @Query("limit_count") int limitCount);

    /**
     * 获取问答消息列表
     */
    @GET("user/message/wendaList")
    HttpCall<BaseListResult<Wenda>> getWendaMessageList(@Query("limit_offset") int limitOffset, @Query("limit_count") int limitCount);

    /*********************************** 咨询信息/系统通知        ************************************/

    /**
     * 获得配置文件数据
     */
    /**
     * Init data of the keys asked (comma list), for a city; signs holds the sign stored for each
     * key (JSON object), and only keys whose data changed come back.
     */
    @FormUrlEncoded
    @POST("config/config/initData")
    retrofit2.Call<BaseResultDataInfo<JsonObject>> getInitData(@Field("city_id") int cityId, @Field("keys") String keys, @Field("signs") String signs);

    /**
     * The wire names differ from the Java names: uid goes out as uuid and channelId as channel. So
     * configInit("u1", "c1", "android", "9") requests
     * config/config/init?uuid=u1&channel=c1&os_type=android&version=9. A null argument drops its
     * key rather than sending an empty value. Unlike getInitData, which form-POSTs to
     * config/config/initData with a typed JSON payload, this GET returns a plain BaseResultInfo.
     */
    @GET("config/config/init")
    HttpCall<BaseResultInfo> configInit(@Query("uuid") String uid, @Query("channel") String channelId, @Query("os_type") String osType, @Query("version") String version);

    /**
     * 换机登录
     */
    @GET("user/account/sendVerifyCodeForFastLoginV2")
    HttpCall<BaseResultInfo> getUriSendAuthCodeLogin(@Query("mobile_phone_no") String accountName,
                                                     @Query("pic_verify_code") String picVerifyCode
    );

    /**
     * 获取注册账号验证码
     */
    @GET("user/account/sendVerifyCodeForRegisterV2")
    HttpCall<BaseResultInfo> getUriSendAuthCodeRegister(@Query("mobile_phone_no") String mobilePhoneNo,
                                                        @Query("pic_verify_code") String picVerifyCode
    );

    /**
     * 判断用户属性
     */
    @GET("config/config/islinkuser")
    HttpCall<HttpApiTouchResponse<Integer>> getIsLinkUser();

    /****************** 房源预定相关 ************/

    /**
     * 房源带看记录暴击谁（查看了）
     *
     * @param count      32
     * @param house_code 1103090206121452596-yslm17t08055998vh1n86222
     */
    @GET("house/house/seeRecordV2")
    HttpCall<BaseResultDataInfo<HouseSeeRecordPageBean>> getHouseSeeRecord(@Query("house_code") String house_code,
                                                                           @Query("limit_count") int count, @Query("limit_offset") int start);

    /**
     * 评论详情
     */
    @GET("user/house/GetCommentDetail")
    HttpCall<BaseResultDataInfo<AgentEvaluateBaen>> getAgentCommentUrl(@Query("show_record_id") String show_record_id);

    /*********************************** ！！！要添加使用上面不影响阅读！！    ************************************/
    /*********************************** 新增经纪人接口        ************************************/
    /*********************************** 新增经纪人接口        ************************************/

    /**
     * 获取角斗信息
     */
    @GET("owner/house/shoutsList")
    HttpCall<BaseResultDataInfo<HostShoutRecordListData>> getHostShoutRecordList(@Query("house_code") String house_code, @Query("delegation_id") String delegation_id, @Query("limit_offset") int limit_offset, @Query("limit_count") int limit_count);

    /**
     * 发角斗
     */
    @GET("owner/house/shout")
    HttpCall<BaseResultDataInfo<HostShoutInfo>> getHostShout(@Query("delegation_id") String delegation_id, @Query("house_code") String house_code, @Query("content") String content);

    /**
     * 上传修改价格
     */
    @FormUrlEncoded
    @POST("owner/house/changeprice")
    HttpCall<BaseResultInfo> getHostChangePrice(@FieldMap Map<String, String> params);

    /**
     * 获取总共评估
     */
    @GET("owner/gujia/gujiacount")
    HttpCall<BaseResultDataInfo<JsonObject>> getGuJiaCount();

    /**
     * 获取已成交竞品房源列表
     */
    @GET("owner/house/getSoldCompeteList")
    HttpCall<BaseResultDataInfo<TradedHouseDataList>> getSoldCompeteList(@Query("house_code") String houseCode, @Query("limit_offset") int limitOffset, @Query("limit_count") int limitCount, @Query("type") String type);

    /**
     * Takes the same arguments in the same order as getSoldCompeteList but hits getSellCompeteList
     * and returns HouseLists instead of TradedHouseDataList. Offset comes before count, so (code,
     * 0, 20, type) sends limit_offset=0&limit_count=20. getHouseSeeRecord and getAgentCommentList
     * take count before offset, so swapped int arguments compile silently.
     */
    @GET("owner/house/getSellCompeteList")
    HttpCall<BaseResultDataInfo<HouseLists>> getSellCompeteList(@Query("house_code") String houseCode, @Query("limit_offset") int limitOffset, @Query("limit_count") int limitCount, @Query("type") String type);

    /**
     * 获取业主委托列表
     */
    @GET("owner/delegate/list")
    HttpCall<BaseResultDataInfo<OwnerDelegationList>> getOwnerDelegationList();


    /****** 业主模式接口 *********/

    /**
     * 获取经纪人列表
     */
    @GET("user/agent/list")
    HttpCall<BaseResultDataInfo<AgentListBean>> getMyAgentList();

    /**
     * 获取业主信详情
     *
     * @param houseCode
     * @param delegationId
     */
    @GET("owner/house/detail")
    HttpCall<BaseResultDataInfo<HostHouseDetailInfo>> getHouseDetail(@Query("house_code") String houseCode, @Query("delegation_id") String delegationId);


    /******* 业主房源设定部分node接口 ******/

    /**
     * 评估房源（传统模式）
     */
    @FormUrlEncoded
    @POST("owner/gujia/traditionalsubmit")
    HttpCall<BaseResultDataInfo<EvalHouseResultBean>> getEvalTraditiaonalResultUrl(@FieldMap Map<String, String> fields);

    /**
     * 评估房源则静心得V2
     */
    @FormUrlEncoded
    @POST("owner/gujia/hdicsubmit")
    HttpCall<BaseResultDataInfo<EvalHouseResultBean>> getEvaluationResultV2(@FieldMap Map<String, String> params);

    /**
     * 二手房车主H5 ，直接添加H5数据信息
     */
    @FormUrlEncoded
    @POST("owner/gujia/submit")
    HttpCall<BaseResultDataInfo<EvaluationResultBean>> getEvaluationResultUrl(@FieldMap Map<String, String> params);

    /**
     * 查询房源则静心得是否有效
     */
    @GET("owner/gujia/hdicIsNotMiss")
    HttpCall<BaseResultDataInfo<EvalHouseResultBean>> getEvaluationValid(@Query("hdic_house_id") String house_id);

    /**
     * 二手房则静心得 提交反馈
     *
     * @param gujia_id 则静心得 ID
     * @param like     是否喜欢 -1:不喜欢 0:不做选择 1:喜欢
     */
    @GET("owner/gujia/feedback")
    HttpCall<BaseResultDataInfo<BaseResultDataInfo>> getEvaluationFeedBackUrl(@Query("gujia_id") String gujia_id, @Query("like") int like);

    /**************************** */

    /**
     * 获取经纪人评论
     */
    @GET("house/comment/byAgent")
    HttpCall<BaseResultDataInfo<AgentCommentList>> getAgentComment(@Query("house_code") String houseCode, @Query("limit_offset") int limitOffset, @Query("limit_count") int limitCount);

    /**
     * 获取经纪人评论列表
     */
    @GET("house/comment/agentDaikan")
    HttpCall<BaseResultDataInfo<AgentCommentBean>> getAgentCommentList(@Query("house_code") String houseCode, @Query("limit_count") int limitCount, @Query("limit_offset") int limitOffset, @Query("order") int order);

    /**
     * 设置评论是否有用
     */
    @GET("house/comment/useful")
    HttpCall<BaseResultDataInfo<ResultBean>> setCommentUseful(@Query("house_code") String houseCode, @Query("agent_ucid") String agentUcid, @Query("action") int isUseful);

    /**
     * 租房房源搜索
     */
    @GET("house/zufang/searchV2")
    HttpCall<BaseResultDataInfo<RentalHouseListBean>> getRentalHouseList(@QueryMap Map<String, String> reqParams);




    /*************学区房相关********/

    /**
     * 获取学校搜索结果列表
     *
     * @param map 详见接口文档
     */
    @GET("house/school/search")
    HttpCall<BaseResultDataInfo<SchoolList>> getSchoolList(@QueryMap Map<String, String> map);

    /**
     * 获取学区房信息
     *
     * @param schoolId 详见接口文档
     */
    @GET("house/school/detailV2")
    HttpCall<BaseResultDataInfo<SchoolDetailInfo>> getSchoolDetailV2(@Query("school_id") String schoolId, @Query("city_id") String cityId);


    /**
     * 获取学校招生简章
     */
    @GET("house/school/getbrochures")
    HttpCall<BaseResultDataInfo<SchoolAdmissionsList>> getSchoolAdmissionsList(@Query("school_id") String schoolId);

    /**
     * 获取小学招生规则
     */
    @GET("xuequfang/xiaoxue/regulation")
    HttpCall<BaseResultDataInfo<SchoolAdmissionsList>> getNewSchoolAdmissionsList(@Query("school_id") String schoolId);


    /**
     * 租房付款方式
     */
    @GET("house/zufang/payway")
    HttpCall<BaseResultDataInfo<RentalHousePayWayBean>> getRentalHousePayWay(@Query("house_code") String houseCode);

    /**
     * 租房支持信息
     */
    @GET("house/zufang/support")
    HttpCall<BaseResultDataInfo<RentalHouseSupportBean>> getRentalHouseSupport(@Query("house_code") String houseCode);

    /**
     * rx
     * 租房详情第一部分
     */
    @GET("house/zufang/detailpart1")
    Observable<BaseResultDataInfo<RentHouseDetailFirstPartBean>> getRentalHouseDetailFirstPart(@Query("house_code") String houseCode,
                                                                                              @Query("share_agent_ucid") String shareAgentUcid);

    /**
     * rx
     * 租房详情第二部分
     */
    @GET("house/zufang/detailpart2")
    Observable<BaseResultDataInfo<RentHouseDetailSecondPartBean>> getRentalHouseDetailSecondPart(@Query("house_code") String houseCode);

    /**
     * 获取租房更多房源信息
     */
    @GET("house/zufang/moreInfo")
    HttpCall<BaseResultDataInfo<MoreHouseInfoBean>> getRentHouseDetailMoreHouseInfo(@Query("house_code") String houseCode);

    /**
     * 获取租房房源介绍
     */
    @GET("house/zufang/introduce")
    HttpCall<BaseResultDataInfo<HouseIntroduceBean>> getRentHouseIntroduce(@Query("house_code") String houseCode);

    /**
     * Overloads the house_code variant on the same path; Retrofit parses each Method on its own,
     * so both can coexist. This form sends every map entry as a query parameter, so the map needs
     * a house_code key to match the single-argument request. A null map, key or value throws
     * IllegalArgumentException when the request is built.
     */
    @GET("house/zufang/introduce")
    HttpCall<BaseResultDataInfo<HouseIntroduceBean>> getRentHouseIntroduce(@QueryMap Map<String, String> map);

    /**
     * 租房 报告房源错误
     */
    @FormUrlEncoded
    @POST("house/zufang/report")
    HttpCall<BaseResultInfo> getUriRentReport(@FieldMap Map<String, String> reqParam);

    /**
     * 租房房源 Map 获取方式
     */
    @GET("house/zufang/mapSearch")
    HttpCall<BaseResultDataInfo<MapOverlayList>> getUriRentalHouseMap(@QueryMap Map<String, String> reqParam);


    /**
     * 租房房源 列表 获取方式
     */
    @GET("house/zufang/search")
    HttpCall<BaseResultDataInfo<HouseLists>> getUriRentalHouseList(@QueryMap Map<String, String> reqParam);

    /**
     * 获取租房搜索条件（在单独调用筛选页面使用）
     */
    @GET("house/zufang/filters")
    HttpCall<BaseResultDataInfo<FilterConfigData>> getRentalHouseFilters(@Query("city_id") int cityId);

    /**
     * 租房列表收藏
     */
    @GET("user/house/followedRentalList")
    HttpCall<BaseResultDataInfo<RentalHouseListBean>> getUriMyFollowRentHouseList(@QueryMap Map<String, String> map);

    /**
     * 学校划片小区列表
     */
    @GET("house/school/gethuapianxiaoqu")
    HttpCall<BaseResultDataInfo<SchoolScibingCommuntyLists>> getSchoolScibingCommuntyList(@Query("school_id") String school_id, @Query("city_id") String city_id, @Query("limit_offset") int limit_offset, @Query("limit_count") int limit_count);

    /**
     * 小学问答列表
     */
    @GET("house/school/getfaq")
    HttpCall<BaseResultDataInfo<SchoolDetailQAList>> getSchoolTopAnswerList(@Query("school_id") String school_id, @Query("limit_offset") int limit_offset, @Query("limit_count") int limit_count);


    /**
     * 门店搜索列表
     */
    @GET("house/ershoufang/storesearch")
    HttpCall<BaseResultDataInfo<StoreBean>> getStoreListByQueryStr(@Query("city_id") String city_id, @Query("query_str") String queryStr, @Query("limit_offset") int limit_offset, @Query("limit_count") int limit_count, @Query("longitude") double longitude, @Query("latitude") double latitude, @Query("community_id") String communityId);

}
