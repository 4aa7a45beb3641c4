package com.torneza.middlewarelibrary.newim.net;

import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;

import com.torneza.middlewarelibrary.bean.HouseCardBean;

import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.torneza.middlewarelibrary.newim.model.WorkmateListResult;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * IM lookups of the app's API.
 */
public interface ImApiService {

    /** Agents by user ids, joined with commas. */
    @GET("im/user/getuserInfo")
    HttpCall<WorkmateListResult> getAgentsInfo(@Query("uc_ids") String ucids);

    /** The card of a house, by its code. */
    @GET("house/house/getHouseCard")
    HttpCall<BaseResultDataInfo<HouseCardBean>> getUriHouseCard(@Query("house_code") String houseCode);
}
