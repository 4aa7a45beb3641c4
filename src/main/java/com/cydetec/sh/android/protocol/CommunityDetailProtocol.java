/*
 * Loads a community detail for the parameters the caller puts in the GET map before
 * loadFromNetGet.
 */
package com.cydetec.sh.android.protocol;

import com.google.gson.Gson;
import com.cydetec.sh.android.bean.CommunityDetailResultInfo;

/** Requests api/v4/online/house/xiaoqu/detail; the answer is parsed into CommunityDetailResultInfo. */
public class CommunityDetailProtocol extends MyBaseProtocol<CommunityDetailResultInfo> {
    @Override
    protected String getKey() {
        // Relative path; getUrl puts a single slash between it and APICommon.BASE_URL.
        return "api/v4/online/house/xiaoqu/detail";
    }

    @Override
    protected CommunityDetailResultInfo parseFromJson(String json) {
        return new Gson().fromJson(json, CommunityDetailResultInfo.class);
    }
}
