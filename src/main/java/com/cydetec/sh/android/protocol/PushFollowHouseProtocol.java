/*
 * Fetches updates on followed houses; a reply after removeCallBack or cancelRequest reaches no
 * listener, because the main-thread runnable checks for null.
 */
package com.cydetec.sh.android.protocol;

import com.google.gson.Gson;
import com.cydetec.sh.android.bean.PushFollowHouseResultInfo;

/** Requests api/v4/online/push/getFollowHouses; the answer is parsed into PushFollowHouseResultInfo. */
public class PushFollowHouseProtocol extends MyBaseProtocol<PushFollowHouseResultInfo> {
    @Override
    protected String getKey() {
        return "api/v4/online/push/getFollowHouses";
    }

    @Override
    protected PushFollowHouseResultInfo parseFromJson(String json) {
        return new Gson().fromJson(json, PushFollowHouseResultInfo.class);
    }
}
