package com.torneza.middlewarelibrary.newim.net;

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
}
