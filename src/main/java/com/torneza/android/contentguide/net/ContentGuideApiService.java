/*
 * Retrofit interface for the content guide home screen: each method turns a GET with a city id,
 * and for the feed also paging parameters, into an RxJava Observable of the wrapped result, which
 * ContentGuidePresenter subscribes to.
 */
package com.torneza.android.contentguide.net;

import com.torneza.android.contentguide.model.ContentFeedList;
import com.torneza.android.contentguide.model.ContentIndexBean;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 内容指南接口
 */

public interface ContentGuideApiService {
	@GET("content/home/index ")
	Observable<BaseResultDataInfo<ContentIndexBean>> getContentIndex(@Query("city_id") int cityId);
	/**
	 * limit_offset and limit_count page the feed; the presenter passes its arguments through
	 * unchanged.
	 */
	@GET("content/home/feedlist")
	Observable<BaseResultDataInfo<ContentFeedList>> getContentFeedList(@Query("city_id") int cityId,
	                                                   @Query("limit_offset") int limitOffset,
	                                                   @Query("limit_count") int limitCount);
}
