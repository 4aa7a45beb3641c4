/*
 * Second-hand search request against ContantsValue.PUBLIC_URL, with the reply parsed into
 * HouseListResult by Gson.
 */
package com.cydetec.sh.android.protocol;

import com.google.gson.Gson;
import com.cydetec.sh.android.constant.ContantsValue;
import com.cydetec.sh.android.secondhand.bean.HouseListResult;

import java.util.HashMap;
import java.util.Map;

public class SecondHandProtocol2 extends MyBaseProtocol<HouseListResult> {
    public SecondHandProtocol2() {
        // Starts from its own HashMap holding only the channel and page-size entries. Unlike the
        // map-taking SecondHandProtocol, no city_id is set here.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("channel", "ershoufang");
        map.put("limit_count", "20");
        setGetmap(map);
    }

    @Override
    protected String getKey() {
        return "house/ershoufang/search/";
    }

    @Override
    protected HouseListResult parseFromJson(String json) {
        return new Gson().fromJson(json, HouseListResult.class);
    }

    @Override
    protected String getHost() {
        return ContantsValue.PUBLIC_URL;
    }
}
