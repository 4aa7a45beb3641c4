/*
 * Loads second-hand viewing records through MyBaseProtocol's shared client, which allows 15
 * seconds to connect and 20 to read.
 */
package com.cydetec.sh.android.protocol;

import com.google.gson.Gson;
import com.cydetec.sh.android.bean.HouseGuideSeenResult;

/** Requests api/v4/online/house/ershoufang/seeRecord; the answer is parsed into HouseGuideSeenResult. */
public class SeenHistoryProtocol extends MyBaseProtocol<HouseGuideSeenResult> {
    @Override
    protected String getKey() {
        return "api/v4/online/house/ershoufang/seeRecord";
    }

    @Override
    protected HouseGuideSeenResult parseFromJson(String json) {
        return new Gson().fromJson(json, HouseGuideSeenResult.class);
    }
}
