package com.torneza.android.asset.net;

import com.torneza.android.asset.model.AssetEventBean;
import com.torneza.android.asset.model.AssetHomePageDetail;
import com.torneza.android.asset.model.CommunityYearBean;
import com.torneza.android.asset.model.SubscribeResponse;
import com.torneza.bean.ApiBean.CountListBean;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.bean.BaseResultInfo;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * asset接口 的请求
 */

public interface NetApiService {

    //分页查询关注房源列表
    @GET("yezhu/asset/list")
    Observable<BaseResultDataInfo<HouseAssetResponse>> loadAssetList(@Query("limit_count") int limitCount, @Query("limit_offset") int offset);

    //获取小区建成年份
    @GET("yezhu/asset/getcommunityinfo")
    Observable<BaseResultDataInfo<CommunityYearBean>> getCommunityInfo(@Query("community_id") String communityId);

    //开始关注
    @FormUrlEncoded
    @POST("yezhu/asset/add")
    Observable<BaseResultDataInfo<SubscribeResponse>> subcribeAsset(@FieldMap Map<String, String> params);

    //关注hdic数据
    @FormUrlEncoded
    @POST("yezhu/asset/hdicadd")
    Observable<BaseResultDataInfo<SubscribeResponse>> subcribeHdiAsset(@FieldMap Map<String, String> params);

    //批量删除
    @GET("yezhu/asset/delete")
    Observable<BaseResultInfo> deleteAsset(@Query("asset_ids") String assetIds);

    //开始关注 其他数据
    @FormUrlEncoded
    @POST("yezhu/asset/otheradd")
    Observable<BaseResultDataInfo<SubscribeResponse>> subcribeOtherAsset(@Field("house_code") String code, @Field("subscribe_source") int subscribe_source, @Field("os_type") int os_type);

    //再次关注
    @GET("yezhu/asset/Subscribe")
    Observable<BaseResultInfo> reSubscribeAsset(@Query("asset_id") String assetId);
    //获取关注房源主页
     @GET("yezhu/asset/detail")
     Observable<BaseResultDataInfo<AssetHomePageDetail>> subscribeHomepage(@Query("asset_id") String assetId, @Query("city_id") String cityId);

    //获取该关注房源的事件列表
    @GET("yezhu/asset/eventlist")
     Observable<BaseResultDataInfo<CountListBean<AssetEventBean>>> assetEventList(@Query("limit_count") int limitCount, @Query("limit_offset") int offset,
            @Query("asset_id") String assetId);
}
