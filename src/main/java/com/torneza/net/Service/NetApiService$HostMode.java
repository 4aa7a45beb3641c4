/*
 * Declares Retrofit endpoints for owner-side features. These cover picking a community, building,
 * unit and room, reading price rules and comparable sold, selling and rental listings, and posting
 * sell or rent submissions. They also cover managing an owned listing's visits, comments, shouts,
 * price changes, events and deletion. Each method describes one request, which Retrofit resolves
 * relative to its base URL, and the interface keeps no state. The drill-down lookups chain by id:
 * getBuildings sends community_id, getUnits building_id and getHouses unit_id. All methods return
 * HttpCall except deleteHouse, which returns an RxJava Observable.
 */
package com.torneza.net.Service;

import com.torneza.android.host.model.ExpireCommunityBean;
import com.torneza.android.host.model.HostShowRecordDetailBean;
import com.torneza.android.host.model.newbean.HostMainBean;
import com.torneza.android.host.net.response.HostBuildingResponse;
import com.torneza.android.host.net.response.HostDoorplateResponse;
import com.torneza.android.host.net.response.HostHouseHotDetailResponse;
import com.torneza.android.host.net.response.HostLastCommentResponse;
import com.torneza.android.host.net.response.HostNearbyCommunityResponse;
import com.torneza.android.host.net.response.HostPriceInfoResponse;
import com.torneza.android.host.net.response.HostPublishSubmitResponse;
import com.torneza.android.host.net.response.HostSellHouseMainAdResponse;
import com.torneza.android.host.net.response.HostShowRecordListResponse;
import com.torneza.android.host.net.response.HostUnitResponse;
import com.torneza.android.rentalhouse.bean.RentalHouseListBean;
import com.torneza.android.secondhouse.bean.SecondHouseHomePageBean;
import com.torneza.android.secondhouse.bean.SecondHouseListBean;
import com.torneza.bean.AdjustRecordResult;
import com.torneza.bean.ApiBean.HostManageHouseDetailBean;
import com.torneza.bean.ApiResponse.HostManageHouseResponse;
import com.torneza.bean.ApiResponse.ResultResponse;
import com.torneza.bean.HostHouseEventListResult;
import com.torneza.bean.HostHouseHotListResult;
import com.torneza.bean.HostShoutInfo;
import com.torneza.bean.HostShoutRecordListData;
import com.torneza.bean.HostShowRecordHouseListResult;
import com.torneza.bean.HouseListResult;
import com.torneza.bean.TradedHouseDataListResult;
import com.torneza.bean.TradedHouseList;
import com.torneza.middlewarelibrary.base.bean.HostManageListCountResponse;
import com.torneza.middlewarelibrary.base.bean.HostPopupBean;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.bean.BaseResultInfo;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface NetApiService$HostMode {

    /******************** 业主模式相关接口 ***********************/

    /**
     * 获取房源想卖账户信息
     */
    @GET("yezhu/publish/getBuildings")
    HttpCall<HostBuildingResponse> getBuildings(@Query("community_id") String community_id);

    /**
     * 获取单元门牌号
     */
    @GET("yezhu/publish/getUnits")
    HttpCall<HostUnitResponse> getUnits(@Query("building_id") String building_id);

    /**
     * 获取入住房间信息
     */
    @GET("yezhu/publish/getHouses")
    HttpCall<HostDoorplateResponse> getHouses(@Query("unit_id") String map);

    /**
     * 获取上架规则
     */
    @GET("yezhu/publishPrice/PriceInfo")
    HttpCall<HostPriceInfoResponse> getPriceInfo(@Query("community_id") String map);


    /**
     * 获取上架规则
     */
    @GET("yezhu/publishPrice/PriceInfo")
    HttpCall<HostPriceInfoResponse> getPriceInfo(@Query("community_id") String community_id, @Query("house_id") String house_id);

    /**
     * 设置房源小区
     */
    @GET("yezhu/publish/getCommunities")
    HttpCall<HostNearbyCommunityResponse> getSuggestCommunity(@Query("city_id") String city_id, @Query("query") String query, @Query("hide_yj") int hide_yj);

    /**
     * 获取附近小区
     */
    @GET("yezhu/publish/getNearbyCommunities")
    HttpCall<HostNearbyCommunityResponse> getNearByCommunity(@QueryMap Map<String, String> params);


    /**
     * 查访记录
     */
    @GET("yezhu/house/SeeRecord")
    HttpCall<HostShowRecordListResponse> getShowRecordList(@Query("house_code") String houseCode);

    /**
     * 查访详情
     */
    @GET("yezhu/house/SeeRecordStatistic")
    HttpCall<BaseResultDataInfo<HostShowRecordDetailBean>> getShowRecordDetail(@Query("house_code") String houseCode);

    /**
     * 房源带看推荐列表
     */
    @GET("yezhu/house/SeeRecordRecommend")
    HttpCall<HostShowRecordHouseListResult> getUriHostShowRecordHouse(@Query("house_code") String house_code, @Query("limit_count") int limit_count, @Query("limit_offset") int limit_offset);

    /**
     * 豆腐块列表
     */
    @GET("yezhu/house/SimilarHousePriceList")
    HttpCall<HouseListResult> getUriHostPriceSellingList(@Query("house_code") String houseCode, @Query("type") String type, @Query("price_type") String priceType, @Query("limit_count") int limitCount, @Query("limit_offset") int limitOffset
    );

    /**
     * 在售同类房源列表
     */
    @GET("yezhu/house/SimilarHouseSellList")
    HttpCall<HouseListResult> getUriHostSimilarSellingList(@Query("house_code") String houseCode, @Query("type") String type, @Query("limit_count") int limitCount, @Query("limit_offset") int limitOffset
    );

    /**
     * 在售房源提交检索条件
     */
    @GET("yezhu/publish/adSubmitTop")
    HttpCall<HostSellHouseMainAdResponse> getSellHouseMainActivityAd(@Query("city_id") String city_id);

    /**
     * 在售房源提交检索条件
     */
    @GET("yezhu/publishPrice/sellList")
    HttpCall<HouseListResult> getUriSellHousePriceSellList(@QueryMap Map<String, String> params);

    /**
     * 获取二手房首页信息
     */
    @GET("house/ershoufang/GetDefaultList")
    HttpCall<BaseResultDataInfo<SecondHouseHomePageBean>> getSecondHandHouseHomePage(@Query("city_id") String cityId);

    /**
     * 在售房源提交检索条件
     */
    @GET("yezhu/sell/selllist")
    HttpCall<BaseResultDataInfo<SecondHouseListBean>> getUriCommunityHouseReferList(@QueryMap Map<String, String> params);


    /**
     * 最新沟通
     */
    @GET("yezhu/comment/getLatestComment")
    HttpCall<HostLastCommentResponse> getLastHouseComment(@Query("houseCode") String houseCode);

    /**
     * 提交评论或回复
     */
    @FormUrlEncoded
    @POST("yezhu/comment/post")
    HttpCall<BaseResultInfo> publishHostComment(@FieldMap Map<String, String> map);

    /**
     * 点赞
     */
    @GET("yezhu/house/Exposure")
    HttpCall<ResultResponse> getExposureHose(@Query("house_code") String houseCode);

    /**
     * 业主提交房源角斗
     */
    @GET("yezhu/house/Shout")
    HttpCall<BaseResultDataInfo<HostShoutInfo>> sendHouseShot(@Query("house_code") String houseCode, @Query("content") String content);

    /**
     * 获取角斗记录
     */
    @GET("yezhu/house/shoutsList")
    HttpCall<BaseResultDataInfo<HostShoutRecordListData>> getShoutRecordList(@Query("house_code") String houseCode, @Query("delegation_id") String delegationId, @Query("limit_offset") int limitOffset, @Query("limit_count") int limitCount);


    /**
     * 房源事件列表
     */
    @GET("yezhu/house/EventList")
    HttpCall<HostHouseEventListResult> getUriHostHouseEventList(@Query("house_code") String houseCode, @Query("city_id") String city_id, @Query("limit_count") int limit_count, @Query("limit_offset") int limit_offset, @Query("can_handle_new_event") int can_handle_new_event);

    /**
     * 房源点赞、想要、在看列表
     */
    @GET("yezhu/house/HotTopList")
    HttpCall<HostHouseHotListResult> getUriHostHouseHotList(@Query("house_code") String houseCode, @Query("type") String type, @Query("limit") int limit, @Query("offset") int offset);

    /**
     * 房源热度详情
     */
    @GET("yezhu/house/HotDetail")
    HttpCall<HostHouseHotDetailResponse> getHouseHotDetail(@Query("house_code") String houseCode, @Query("city_id") String cityId, @Query("type") String type);

    /**
     * 业主模式房源价格调整
     */
    @GET("yezhu/house/GetPriceHistory")
    HttpCall<AdjustRecordResult> getPriceHistory(@Query("house_code") String houseCode, @Query("limit_count") int limit_count, @Query("limit_offset") int limit_offset);

    /**
     * 业主改价
     */
    @FormUrlEncoded
    @POST("yezhu/house/ChangePrice")
    HttpCall<BaseResultInfo> hostChangePrice(@FieldMap Map<String, String> params);

    /**
     * 同类成交房源列表
     */
    @GET("yezhu/house/SimilarHouseSoldList")
    HttpCall<TradedHouseDataListResult> getUriHostSimilarSoldList(@Query("house_code") String houseCode, @Query("type") String type, @Query("limit_count") int limitCount, @Query("limit_offset") int limitOffset
    );


    /**
     * 进行同类成交租房列表查询
     */
    @GET("yezhu/publish/CommunityRentedHouseSearch")
    HttpCall<BaseResultDataInfo<TradedHouseList>> getUriRentHousePriceSoldList(@Query("city_id") String city_id, @Query("community_id") String community_id, @Query("limit_count") int limit_count, @Query("limit_offset") int limit_offset);

    /**
     * 在售房源提交检索条件
     */
    @GET("yezhu/publishPrice/soldList")
    HttpCall<TradedHouseDataListResult> getUriSellHousePriceSoldList(@QueryMap Map<String, String> params);

    /**
     * 在售房源提交检索条件
     */
    @GET("yezhu/house/DeleteHouse")
    Observable<BaseResultInfo> deleteHouse(@Query("house_code") String houseCode);


    /**
     * 用户模式删除委托接口
     *
     * @param publishId
     */
    @GET("yezhu/house/DeleteDelegateHouse")
    HttpCall<BaseResultInfo> deleteDelegateHouse(@Query("publish_id") String publishId);

    /**
     * 案提提交 租房列表推荐
     */
    @GET("yezhu/publish/CommunityRentHouseSearch")
    HttpCall<BaseResultDataInfo<RentalHouseListBean>> getCommunityHouseList(@Query("city_id") String city_id, @Query("community_id") String community_id, @Query("limit_count") int limit_count, @Query("limit_offset") int limit_offset);





    /**
     * Takes no arguments, so the request to yezhu/house/popup carries no query parameters of its
     * own; the payload comes wrapped in BaseResultDataInfo with a HostPopupBean inside.
     */
    @GET("yezhu/house/popup")
    HttpCall<BaseResultDataInfo<HostPopupBean>> getHousePopup();


    /**
     * 业主模式首页
     */
    @GET("yezhu/sell/index")
    HttpCall<BaseResultDataInfo<HostMainBean>> getHostModeHome(@Query("community_id") String community_id, @Query("city_id") String city_id);


    /**
     * 获取经纪人首页失效小区数据
     */
    @GET("yezhu/sell/ExpireCommunity")
    HttpCall<BaseResultDataInfo<ExpireCommunityBean>> loadExpireCommunity(@Query("city_id") String city_id, @Query("lon") String lon, @Query("lat") String lat);

    /**
     * Sends each map entry as one application/x-www-form-urlencoded field in the POST body, so
     * {"price":"300"} becomes price=300. Retrofit throws IllegalArgumentException when building
     * the request if the map, any key or any value is null. rentHouseSubmit, hostChangePrice and
     * publishHostComment follow the same form-map pattern.
     */
    @FormUrlEncoded
    @POST("yezhu/publish/submit")
    HttpCall<HostPublishSubmitResponse> sellHouseSubmit(@FieldMap Map<String, String> params);

    /**
     * Same signature and response type as sellHouseSubmit, differing only in the path
     * yezhu/publish/ZFsubmit, so the compiler cannot catch a call to the wrong one.
     */
    @FormUrlEncoded
    @POST("yezhu/publish/ZFsubmit")
    HttpCall<HostPublishSubmitResponse> rentHouseSubmit(@FieldMap Map<String, String> params);

    /**
     * 获取经纪人的管理列表
     */
    @GET("yezhu/house/managelistv2")
    HttpCall<HostManageHouseResponse> getManageList();

    /**
     * 获取经纪人的推荐的数字
     */
    @GET("yezhu/house/ManageListCount")
    HttpCall<HostManageListCountResponse> getManageListConunt();

    /**
     * 获得二手房经纪人管理详情数据
     *
     * @param houseCode 房源code
     */
    @GET("yezhu/house/managedetailv2")
    HttpCall<BaseResultDataInfo<HostManageHouseDetailBean>> getManageSellHouseDetail(@Query("house_code") String houseCode, @Query("house_sell_is_new") int houseSellIsNew);

}
