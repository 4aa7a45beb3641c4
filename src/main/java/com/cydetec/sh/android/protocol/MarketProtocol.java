/*
 * Loads the home-page market data from the default host, with the login cookie and any caller
 * headers added before sending.
 */
package com.cydetec.sh.android.protocol;

import com.google.gson.Gson;
import com.cydetec.sh.android.bean.HomeMarketInfo;

/** Requests api/v4/online/homepage/market; the answer is parsed into HomeMarketInfo. */
public class MarketProtocol extends MyBaseProtocol<HomeMarketInfo> {
    @Override
    protected String getKey() {
        return "api/v4/online/homepage/market";
    }

    @Override
    protected HomeMarketInfo parseFromJson(String json) {
        return new Gson().fromJson(json, HomeMarketInfo.class);
    }
}
