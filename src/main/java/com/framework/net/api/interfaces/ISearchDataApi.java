/*
 * Declares the search calls: updating a setting, saving and deleting search records, calculating a
 * push rate and reading the last user search. Each answers through an IHttpResult listener.
 */
package com.framework.net.api.interfaces;

import com.bean.search.CalculatePushRateResponse;
import com.bean.search.LastUserSearchResponse;
import com.dev.framework.net.interfaces.IHttpResult;
import com.framework.net.bean.MyBaseResponseBean;

import java.util.HashMap;

public interface ISearchDataApi {
    void updateSearchSetting(int id, int state, IHttpResult<MyBaseResponseBean> listener);

    /**
     * The record is picked by an int timestamp, the same type that saveSearchRecord takes.
     */
    void deleteSearchRecord(int timestamp, IHttpResult<MyBaseResponseBean> listener);

    void saveSearchRecord(String pluginName, String filterCondition, int timestamp, String methodControl, IHttpResult<MyBaseResponseBean> listener);

    /**
     * Conditions go in as a HashMap of String to Object, so the compiler does not check the value
     * types.
     */
    void calculatePushRate(HashMap<String, Object> stringObjectHashMap, String dataSource, String method, IHttpResult<CalculatePushRateResponse> listener);

    void getLastUserSearch(int timestamp, int pageSize, String methodControl, IHttpResult<LastUserSearchResponse> listener);
}
