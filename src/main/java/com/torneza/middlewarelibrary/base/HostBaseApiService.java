/*
 * Declares one Retrofit GET call that fetches the owner's count of managed houses, wrapped in an
 * HttpCall.
 */
package com.torneza.middlewarelibrary.base;

import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.torneza.middlewarelibrary.base.bean.HostManageListCountResponse;

import retrofit2.http.GET;

/**
 * Owner-mode calls every screen may make.
 */
public interface HostBaseApiService {

    /**
     * The path is relative, so it is resolved against the base URL of the Retrofit instance that
     * builds this service.
     */
    @GET("yezhu/house/ManageListCount")
    HttpCall<HostManageListCountResponse> getManageListCount();
}
