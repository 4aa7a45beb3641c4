/*
 * Loads a followed-community list; MyBaseProtocol.addHeaders adds the session cookie when a login
 * exists, unless the caller set its own Cookie header.
 */
package com.cydetec.sh.android.protocol;

import com.google.gson.Gson;
import com.cydetec.sh.android.bean.requestbean.FollowCommunityItemResultInfo;

/** Requests api/v4/online/favor/getMyFavorPropertyListV2; the answer is parsed into FollowCommunityItemResultInfo. */
public class FollowCommunityListProtocol extends MyBaseProtocol<FollowCommunityItemResultInfo> {
    @Override
    protected String getKey() {
        return "api/v4/online/favor/getMyFavorPropertyListV2";
    }

    @Override
    protected FollowCommunityItemResultInfo parseFromJson(String json) {
        // In the async path this parsing runs on the OkHttp worker thread.
        return new Gson().fromJson(json, FollowCommunityItemResultInfo.class);
    }
}
