/*
 * Declares Retrofit endpoints for second-hand listings. They cover filter configs, saved search
 * subscriptions, nearby communities and houses, and list search in two versions. Detail data is
 * split into introduction, more-info and two detail parts. Every method returns HttpCall, and
 * every response except submitSearchSunscribe's comes wrapped as BaseResultDataInfo with a typed
 * payload. The two detail parts are separate requests with their own maps, so a caller needing
 * both issues both; the interface imposes no order and keeps no state.
 */
package com.torneza.net.Service;

import com.torneza.android.common.search.secd.SubscribeListBean;
import com.torneza.android.secondhouse.bean.RecommendCommunityListBean;
import com.torneza.android.secondhouse.bean.RecommendHouseBean;
import com.torneza.android.secondhouse.bean.SecondHouseListBean;
import com.torneza.android.secondhouse.bean.newbean.HouseIntroduceBean;
import com.torneza.android.secondhouse.bean.newbean.MoreHouseInfoBean;
import com.torneza.android.secondhouse.bean.newbean.SecondHouseDetailFirstPartBean;
import com.torneza.android.secondhouse.bean.newbean.SecondHouseDetailSecondPartBean;
import com.torneza.bean.FilterConfigData;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.bean.BaseResultInfo;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * city_id is an int in getSecondHouseFilters, getHouseFilters and getSubscribeCondition but a
 * String elsewhere, so callers convert per method. getUriSecondHouseListV4 and V3 share a
 * signature and response bean and differ only in path, so switching versions changes the call site
 * alone. Like the other QueryMap methods, they send each entry as one query parameter and reject a
 * null map, key or value.
 */
public interface NetApiService$SecondHouse {
    /**
     * 获取二手房搜索条件（在单独调用筛选页面使用）
     * @param cityId 城市id
     */
    @GET("house/ershoufang/filters")
    HttpCall<BaseResultDataInfo<FilterConfigData>> getSecondHouseFilters(@Query("city_id") int cityId);

     /**
     * 获取房源搜索条件（在单独调用筛选页面使用）
     * @param cityId 城市id
     */
    @GET("house/house/filters")
    HttpCall<BaseResultDataInfo<FilterConfigData>> getHouseFilters(@Query("city_id") int cityId);

    /**
     * 提交用户订阅条件
     */
    @GET("user/searchCondition/subscribe")
    HttpCall<BaseResultInfo> submitSearchSunscribe(@Query("city_id") String city_id, @Query("condition") String condition);


    /**
     * 获取用户订阅条件
     */
    @GET("user/searchCondition/list")
    HttpCall<BaseResultDataInfo<SubscribeListBean>> getSubscribeCondition(@Query("city_id") int city_id, @Query("limit_count") int limit_count, @Query("limit_offset") int limit_offset);


    /**
     * 获取附近小区信息
     */
    @GET("house/community/nearby")
    HttpCall<BaseResultDataInfo<RecommendCommunityListBean>> getNearbyCommunity(@Query("city_id") String city_id, @Query("community_id") String community_id, @Query("limit_offset") int limit_offset, @Query("limit_count") int limit_count);

    /**
     * 获取房源搜索结果列表
     */
    @GET("house/ershoufang/searchv4")
    HttpCall<BaseResultDataInfo<SecondHouseListBean>> getUriSecondHouseListV4(@QueryMap Map<String, String> map);

    /**
     * 获取房源搜索结果列表
     */
    @GET("house/ershoufang/searchv3")
    HttpCall<BaseResultDataInfo<SecondHouseListBean>> getUriSecondHouseListV3(@QueryMap Map<String, String> map);

    /**
     * 获取附近房源信息
     */
    @GET("house/house/recommendHouses")
    HttpCall<BaseResultDataInfo<RecommendHouseBean>> getNearbyHouse(@Query("city_id") String city_id, @Query("house_code") String house_code);

    /**
     * 进入房源介绍
     */
    @GET("house/house/introduce")
    HttpCall<BaseResultDataInfo<HouseIntroduceBean>> getHouseIntroduce(@QueryMap Map<String, String> map);

    /**
     * 获取更多房源信息
     */
    @GET("house/house/moreinfo")
    HttpCall<BaseResultDataInfo<MoreHouseInfoBean>> get2ndHouseDetailMoreHouseInfo(@Query("house_code") String house_code);

    /**
     * 二手房详情页的房间信息第一部分, 第二部分
     * 二手房信息（结构数据），二手房信息（非格式数据）
     * 参数携带house_code（房源编号），用来定位查询哪个二手房具体房源
     */
     /**
     * 二手房信息（格式化数据）
     */
    @GET("house/ershoufang/detailpart1")
    HttpCall<BaseResultDataInfo<SecondHouseDetailFirstPartBean>>
    get2ndHouseDetailDataFirstPart(@QueryMap Map<String, String> map);

    /**
     * 二手房信息（非格式化数据）
     */
    @GET("house/ershoufang/detailpart2")
    HttpCall<BaseResultDataInfo<SecondHouseDetailSecondPartBean>>
    get2ndHouseDetailDataSecondPart(@QueryMap Map<String, String> map);



}
