/*
 * Declares the map feature's HTTP GET endpoints for Retrofit, each returning an RxJava Observable
 * of a BaseResultDataInfo wrapper. Apart from the suggestion lookup, endpoints come in pairs under
 * map/ershoufang and map/zufang: area search, subway search, commute search, list, bizcircle
 * centre and filters. The search, list and commute calls take a free-form query map, such as the
 * ones SecdNetHelper builds. Suggestion, bizcircle-centre and filter calls take fixed named query
 * parameters instead.
 */
package com.torneza.android.map.net;

import com.torneza.android.map.model.FilterBean;
import com.torneza.android.map.model.MapRentHouseListResult;
import com.torneza.android.map.model.MapSearchResult;
import com.torneza.android.map.model.MapSearchSugResult;
import com.torneza.android.map.model.MapSecondHouseListResult;
import com.torneza.middlewarelibrary.bean.Coordinate;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface MapApiService {

	/**
	 * Every entry of the options map is sent as a query parameter; SecdNetHelper.getMapReqParams
	 * produces city_id, group_type, optional viewport edges and condition for it.
	 */
	@GET("map/ershoufang/search")
	Observable<BaseResultDataInfo<MapSearchResult>> getSecdSearch(@QueryMap Map<String, String> options);

	@GET("map/ershoufang/subwaySearch")
	Observable<BaseResultDataInfo<MapSearchResult>> getSecdSubwaySearch(@QueryMap Map<String, String> options);

	@GET("map/zufang/search")
	Observable<BaseResultDataInfo<MapSearchResult>> getRentSearch(@QueryMap Map<String, String> options);

	/**
	 * City id goes out as an int, channel and text as strings; Retrofit URL-encodes the query
	 * text.
	 */
	@GET("map/suggestion/index")
	Observable<BaseResultDataInfo<MapSearchSugResult>> getMapSearchSug(
			@Query("city_id") int cityId, @Query("channel_id") String channelId,
			@Query("query") String query);

	@GET("map/zufang/subwaySearch")
	Observable<BaseResultDataInfo<MapSearchResult>> getRentSubwaySearch(@QueryMap Map<String, String> options);

	@GET("map/zufang/list")
	Observable<BaseResultDataInfo<MapRentHouseListResult>> getMapRentHouseList(@QueryMap Map<String, String> options);

	@GET("map/ershoufang/list")
	Observable<BaseResultDataInfo<MapSecondHouseListResult>> getMapSecondHouseList(@QueryMap Map<String, String> options);

	@GET("map/zufang/commuteSearch")
	Observable<BaseResultDataInfo<MapSearchResult>> getCommuteRentSearch(@QueryMap Map<String, String> options);

	@GET("map/ershoufang/commuteSearch")
	Observable<BaseResultDataInfo<MapSearchResult>> getCommuteSecdSearch(@QueryMap Map<String, String> options);

	/**
	 * Returns a single Coordinate rather than a POI list; condition carries the current filter
	 * string.
	 */
	@GET("map/ershoufang/bizcirclecenter")
	Observable<BaseResultDataInfo<Coordinate>> getSecdBizCircleCenter(@Query("city_id") int cityId,
			@Query("bizcircle_id") String bizcircleId, @Query("condition") String conditions);

	@GET("map/zufang/bizcirclecenter")
	Observable<BaseResultDataInfo<Coordinate>> getRentBizCircleCenter(@Query("city_id") int cityId,
			@Query("bizcircle_id") String bizcircleId, @Query("condition") String conditions);

	/**
	 * These filter calls take city_id as a String, unlike the int city id of the suggestion and
	 * centre calls; targetId is sent under the name sign.
	 */
	@GET("map/ershoufang/filters")
	Observable<BaseResultDataInfo<FilterBean>> getSecdMapFilter(
			@Query("city_id") String cityId,
			@Query("sign") String targetId);

	@GET("map/zufang/filters")
	Observable<BaseResultDataInfo<FilterBean>> getRentMapFilter(
			@Query("city_id") String cityId,
			@Query("sign") String targetId);
}
