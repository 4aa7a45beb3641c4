/*
 * Traded-house search on the same path as HouseTradeProtocol but without its filter map: the
 * caller fills getGetmap or getPostMap directly before loading.
 */
package com.cydetec.sh.android.protocol;

import com.google.gson.Gson;
import com.cydetec.sh.android.bean.TradedHouseDataListResult;

/** Requests api/v4/online/house/chengjiao/search; the answer is parsed into TradedHouseDataListResult. */
public class HouseTradeProtocol2 extends MyBaseProtocol<TradedHouseDataListResult> {
    @Override
    protected String getKey() {
        return "api/v4/online/house/chengjiao/search";
    }

    @Override
    protected TradedHouseDataListResult parseFromJson(String json) {
        return new Gson().fromJson(json, TradedHouseDataListResult.class);
    }
}
