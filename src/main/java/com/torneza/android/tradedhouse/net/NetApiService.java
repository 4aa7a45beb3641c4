package com.torneza.android.tradedhouse.net;

import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.torneza.android.tradedhouse.model.TradedHouseDetailFirstPartBean;
import com.torneza.android.tradedhouse.model.TradedHouseDetailSecondPartBean;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 成交房源详情接口: the detail page loads in two parts, by house code.
 */
public interface NetApiService {
    /**
     * 成交房源详情第一部分(基本信息)
     */
    @GET("house/chengjiao/detailpart1")
    HttpCall<BaseResultDataInfo<TradedHouseDetailFirstPartBean>> loadTradedHouseFirstPart(@Query("house_code") String houseCode);

    /**
     * 成交房源详情第二部分
     */
    @GET("house/chengjiao/detailpart2")
    HttpCall<BaseResultDataInfo<TradedHouseDetailSecondPartBean>> loadTradedHouseSecondPart(@Query("house_code") String houseCode);
}
