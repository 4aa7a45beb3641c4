package com.torneza.android.homepage.net;

import com.google.gson.JsonObject;
import com.torneza.android.agent.model.RatingAgentResult;
import com.torneza.android.common.physicalstore.model.MoreSecHouseBeans;
import com.torneza.android.common.physicalstore.model.StoreSugBean;
import com.torneza.android.homepage.model.BrowseStrategyBean;
import com.torneza.android.homepage.model.ColumnListBean;
import com.torneza.android.homepage.model.HomePageContent;
import com.torneza.android.homepage.model.HomePagePriceBean;
import com.torneza.android.homepage.model.HomePageUIConfig;
import com.torneza.android.homepage.model.HomePageRecommendHouseListBean;
import com.torneza.android.homepage.model.MoreFuncBean;
import com.torneza.android.homepage.model.SaleHouseList;
import com.torneza.android.migrate.bean.HomeMigrateCardBean;
import com.torneza.middlewarelibrary.config.bean.AllCityConfig;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * vip首页接口
 */
public interface HomePageApiService {
    /**
     * 获取城市配置
     */
    @GET("config/config/getindexv2")
    HttpCall<BaseResultDataInfo<AllCityConfig>> getAllCityConfig(@QueryMap Map<String, String> list);

    /**
     * 获取迁移卡片信息
     */
    @GET("config/config/MigrateOfCity")
    HttpCall<BaseResultDataInfo<HomeMigrateCardBean>> getBizCircleMigrateInfo(@Query("city_id") String cityId);

    /**
     * 获取vip首页ui配置
     */
    @GET("config/config/GetCityHomePageConfig")
    HttpCall<BaseResultDataInfo<HomePageUIConfig>> getHomePageUIConfig(@QueryMap Map<String, String> list);

    /**
     * 获取vip首页ui配置v2
     */
    @GET("config/config/GetCityHomePageConfigV2")
    HttpCall<BaseResultDataInfo<HomePageUIConfig>> getHomePageUIConfigV2(@QueryMap Map<String, String> list);

    /**
     * 获取首页库存直观数据、最新均价等直观数据接口
     */
    @GET("house/fangjia/getcityhomepagedata")
    HttpCall<BaseResultDataInfo<HomePagePriceBean>> getPrice(@Query("city_id") int cityId, @Query("is_format_deal_amount") int deal_amount);

    /**
     * 获取首页策略卡片
     */
    @GET("config/config/strategyCard")
    HttpCall<BaseResultDataInfo<BrowseStrategyBean>> getAllStrategy(@Query("city_id") int cityId, @Query("strategy_ids") String strategy_ids);

    /**
     * 获取最近列表栏目
     */
    @GET("content/home/feedlist")
    HttpCall<BaseResultDataInfo<ColumnListBean>> getRecentColumn(@Query("city_id") int cityId, @Query("limit_count") int limit, @Query("client_style_type") int type);

    /**
     * 订阅栏目
     */
    @GET("content/home/subscribeLM")
    HttpCall<BaseResultDataInfo<JsonObject>> subscribleCloumn(@Query("lm_id") int lm_id);

    /**
     * 首页内容接口
     */
    @GET("config/config/GetCityHomePageContent")
    HttpCall<BaseResultDataInfo<HomePageContent>> getContent(@Query("city_id") int cityId);

    /**
     * 获取我的房源集合
     */
    @GET("yezhu/house/GetSellHouseAndAssetV2")
    HttpCall<BaseResultDataInfo<SaleHouseList>> getSaleHouses();

    /**
     * 获取余额
     */
    @GET("marketing/market/myBalance")
    HttpCall<BaseResultDataInfo<JsonObject>> getBalance();


    /**
     * 获取首页房源推荐列表
     */
    @GET("config/config/GetCityHomePageHouse")
    HttpCall<HomePageRecommendHouseListBean> getRecommendHouse(@Query("city_id") String cityId);

    /**
     * 获取首页房源推荐列表的更多列表
     */
    @GET("config/config/GetCityHomePageHouseMore")
    HttpCall<BaseResultDataInfo<MoreSecHouseBeans>> getMoreRecommendHouse(@Query("city_id") String cityId, @Query("type") String type);

    /**
     * 获取更多功能列表
     */
    @GET("config/config/GetCityHomePageConfigMoreV2")
    HttpCall<BaseResultDataInfo<MoreFuncBean>> getMoreFunc(@Query("city_id") String cityId, @Query("version") String version, @Query("mobile_type") String mobile_type, @Query("sign") String sign);

    /**
     * 获取门店搜索建议
     */
    @GET("house/suggestion/index")
    HttpCall<BaseResultDataInfo<StoreSugBean>> getStoreSug(@Query("city_id") String cityId, @Query("channel_id") String channel_id, @Query("query") String userData);

    /**
     * 用户看房记录提交
     */
    @GET("user/house/SeeRecordCommentV2")
    HttpCall<BaseResultDataInfo<RatingAgentResult>> submitRatingAgent(@Query("show_record_id") String show_record_id, @Query("content") String content, @Query("score") int score, @Query("event") String event);

}
