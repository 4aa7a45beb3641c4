package com.cydetec.sh.android.protocol;

import com.cydetec.sh.android.bean.TradedHouseDataListResult;
import com.google.gson.Gson;

import java.util.Map;

/**
 * Traded houses searched with the caller's filter map, kept by reference: filters written to it
 * later go with the next loadFromPost.
 */
public class HouseTradeProtocol extends MyBaseProtocol<TradedHouseDataListResult> {

    public Map<String, Object> map;

    public HouseTradeProtocol(Map<String, Object> map) {
        this.map = map;
    }

    public Map<String, Object> getMap() {
        return map;
    }

    @Override
    public TradedHouseDataListResult loadFromPost() {
        getPostMap().clear();
        if (map != null) getPostMap().putAll(map);
        return super.loadFromPost();
    }

    @Override
    protected String getKey() {
        return "api/v4/online/house/chengjiao/search";
    }

    @Override
    protected TradedHouseDataListResult parseFromJson(String json) {
        return new Gson().fromJson(json, TradedHouseDataListResult.class);
    }
}
