/*
 * Declares three GET endpoints under houseshowing/ for a viewing cart: a per-city banner prompt,
 * adding a house by code, and reading the cart count. Both addHouseInCart and getHouseCartCount
 * return the count bean.
 */
package com.torneza.net.Service;

import com.torneza.bean.HouseCartPromptResult;
import com.torneza.bean.HouseNeedSeeCount;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface NetApiService$HouseShow {

    /**
     * 获取看房车轮播广播信息
     *
     * @param city_id 城市id
     */
    @GET("houseshowing/adCartTop")
    HttpCall<HouseCartPromptResult> getHouseCartPrompt(@Query("city_id") String city_id);


    /**
     * 把楼盘放到看房车
     */
    @GET("houseshowing/cartAdd")
    HttpCall<BaseResultDataInfo<HouseNeedSeeCount>> addHouseInCart(@Query("house_code") String house_code);

    /**
     * 获取看房车房源数量
     */
    @GET("houseshowing/cartCount")
    HttpCall<BaseResultDataInfo<HouseNeedSeeCount>> getHouseCartCount();
}
