/*
 * Declares Retrofit endpoints for school-district data. They cover a purchase-request submission,
 * primary and middle school searches and suggestions, and school catchment communities. They also
 * cover school details, district lists, maps, enrollment notices and school filters. Methods
 * return either HttpCall or an RxJava Observable, so the Retrofit instance creating this interface
 * needs a call adapter for both types. Two response types are nested classes of
 * SchoolAreaListActivity and PrimaryRecruitListFragment, so this interface compiles only alongside
 * them. It holds no state and imposes no order of calls.
 */
package com.torneza.net.Service;

import com.torneza.android.schoolhouse.activity.SchoolAreaListActivity;
import com.torneza.android.schoolhouse.fragment.PrimaryRecruitListFragment;
import com.torneza.android.schoolhouse.model.SchoolAreaDetailBean;
import com.torneza.android.schoolhouse.model.SchoolAreaMapListBean;
import com.torneza.android.schoolhouse.model.SchoolAtAreaBean;
import com.torneza.android.schoolhouse.model.SchoolIndexBean;
import com.torneza.android.schoolhouse.model.SubSchoolAreaBean;
import com.torneza.bean.ApiResponse.CommunityListResponse;
import com.torneza.bean.ApiResponse.CommunitySugResponse;
import com.torneza.bean.ApiResponse.MiddleSchoolDetailResponse;
import com.torneza.bean.ApiResponse.NewSchoolResponse;
import com.torneza.bean.ApiResponse.PrimarySchoolDetailResponse;
import com.torneza.bean.ApiResponse.SchoolFilterResponse;
import com.torneza.bean.ApiResponse.SchoolSugResponse;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * getPrimarySchoolSug, getMiddleSchoolSug, getCommunitySug and getSchoolSug share the signature
 * (city_id, query, count), and the two huapianxiaoqu methods both take a plain map, so picking the
 * wrong one compiles and only the path differs. qiugouSubmit sends target_region, description and
 * city_id as GET query parameters, so the free text lands URL-encoded in the request URL. Its raw
 * BaseResultDataInfo leaves the data untyped. Each QueryMap entry becomes one query parameter; a
 * null map, key or value throws IllegalArgumentException when the request is built.
 */
public interface NetApiService$Xuequfang {
    /**
     * rx
     * 提交求购信息
     */
    @GET("xuequfang/qiugou/submit")
    Observable<BaseResultDataInfo> qiugouSubmit(@Query("target_region") String target_region,
                                                @Query("description") String description,
                                                @Query("city_id") String cityd);


    /**
     * 小学列表
     */
    @GET("xuequfang/search/xiaoxue")
    HttpCall<NewSchoolResponse> getPrimarySchoolList(@QueryMap Map<String, String> map);

    /**
     * 中学列表
     */
    @GET("xuequfang/search/zhongxue")
    HttpCall<NewSchoolResponse> getMiddleSchoolList(@QueryMap Map<String, String> map);

    /**
     * 小学地址联想
     */
    @GET("xuequfang/search/xiaoxuesug")
    HttpCall<SchoolSugResponse> getPrimarySchoolSug(@Query("city_id") String cityId, @Query("query") String query, @Query("count") int count);

    /**
     * 中学地址联想
     */
    @GET("xuequfang/search/zhongxuesug")
    HttpCall<SchoolSugResponse> getMiddleSchoolSug(@Query("city_id") String cityId, @Query("query") String query, @Query("count") int count);

    /**
     * 小区地址联想
     */
    @GET("xuequfang/search/communitySug")
    HttpCall<CommunitySugResponse> getCommunitySug(@Query("city_id") String cityId, @Query("query") String query, @Query("count") int count);

    /**
     * 从小区搜学校地址联想
     */
    @GET("xuequfang/search/schoolSug")
    HttpCall<SchoolSugResponse> getSchoolSug(@Query("city_id") String cityId, @Query("query") String query, @Query("count") int count);

    /**
     * 小学相关花片小区、中学相关花片小区
     */
    @GET("xuequfang/zhongxue/huapianxiaoqu")
    HttpCall<CommunityListResponse> getMiddleSchoolCommunityList(@QueryMap Map<String, String> map);

    /**
     * 小学相关花片小区、中学相关花片小区
     */
    @GET("xuequfang/xiaoxue/huapianxiaoqu")
    HttpCall<CommunityListResponse> getPrimarySchoolCommunityList(@QueryMap Map<String, String> map);

    /**
     * 小学详情页面
     */
    @GET("xuequfang/xiaoxue/detail")
    HttpCall<PrimarySchoolDetailResponse> getPrimarySchoolDetail(@Query("school_id") String school_id);

    /**
     * 中学详情页面
     */
    @GET("xuequfang/zhongxue/detail")
    HttpCall<MiddleSchoolDetailResponse> getMiddleSchoolDetail(@Query("school_id") String school_id);

    /**
     * 从小区搜学校
     */
    @GET("xuequfang/search/schoolByResblock")
    HttpCall<NewSchoolResponse> getSchoolListByResblock(@QueryMap Map<String, String> params);

    /**
     * 不相关系列接口
     */

    /**
     * rx
     * 小学首页信息
     */
    @GET("xuequfang/home/index")
    Observable<BaseResultDataInfo<SchoolIndexBean>> getSchoolIndexResult(@Query("city_id") String city_id);


    /**
     * rx
     * 根据城市获取学区列表
     */
    @GET("xuequfang/xuequ/index")
    Observable<BaseResultDataInfo<SchoolAreaListActivity.SchoolAreaListResult>> getXuequList(@Query("city_id") String city_id);


    /**
     * rx
     * 根据区域获取学区详情
     */
    @GET("xuequfang/xuequ/detail")
    Observable<BaseResultDataInfo<SchoolAreaDetailBean>> getSchoolAreaDetail(@Query("area_id") String area_id);


    /**
     * 获取学区地图列表
     */
    @GET("xuequfang/xuequ/ditu")
    Observable<BaseResultDataInfo<SchoolAreaMapListBean>> getSchoolAreaList(@Query("city_id") String city_id, @Query("district_id") String districId);


    /**
     * rx
     * 根据学区获取小学列表
     */
    @GET("xuequfang/xuequ/xiaoxue")
    Observable<BaseResultDataInfo<SchoolAtAreaBean>> getXiaoXueAtAreaList(@Query("area_id") String area_id);


    /**
     * rx
     * 根据学区获取中学列表
     */
    @GET("xuequfang/xuequ/zhongxue")
    Observable<BaseResultDataInfo<SchoolAtAreaBean>> getZhongXueAtAreaList(@Query("area_id") String area_id);


    /**
     * rx
     * 根据学区获取分校区域
     */
    @GET("xuequfang/xuequ/schools")
    Observable<BaseResultDataInfo<SubSchoolAreaBean>> getSubSchoolAreaList(@Query("area_id") String area_id);


    /**
     * rx
     * 根据学区获取招生简章
     */
    @GET("xuequfang/zhongxue/zhaoshengxiaoxue")
    Observable<BaseResultDataInfo<PrimaryRecruitListFragment.PrimaryRecruitListResult>> zhaoshengxiaoxue(@Query("school_id") String schoolId);

    /**
     * 学校筛选项
     */
    @GET("xuequfang/search/getFilters")
    HttpCall<SchoolFilterResponse> getSchoolFilter(@Query("city_id") String cityId);

}
