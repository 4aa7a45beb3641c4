/*
 * Loads hot-search houses; cancelRequest drops the listener and cancels the call, and a cancelled
 * call reports no error.
 */
package com.cydetec.sh.android.protocol;

import com.google.gson.Gson;
import com.bean.search.HotHouseResult;

/** Requests api/v4/online/homepage/city/hotsearch; the answer is parsed into HotHouseResult. */
public class HotHouseProtocol extends MyBaseProtocol<HotHouseResult> {
    @Override
    protected String getKey() {
        return "api/v4/online/homepage/city/hotsearch";
    }

    @Override
    protected HotHouseResult parseFromJson(String json) {
        return new Gson().fromJson(json, HotHouseResult.class);
    }
}
