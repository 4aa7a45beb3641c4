/*
 * Fetches houses in followed communities for push; it leaves URL building, headers, threading and
 * delivery to MyBaseProtocol.
 */
package com.cydetec.sh.android.protocol;

import com.google.gson.Gson;
import com.cydetec.sh.android.bean.PushFollowCommunityResultDatainfo;

/** Requests api/v4/online/push/getFollowPropertyHouses; the answer is parsed into PushFollowCommunityResultDatainfo. */
public class PushFollowCommunityProtocol extends MyBaseProtocol<PushFollowCommunityResultDatainfo> {
    @Override
    protected String getKey() {
        // When getParames builds the query, values are URL-encoded as UTF-8 and null values are
        // skipped.
        return "api/v4/online/push/getFollowPropertyHouses";
    }

    @Override
    protected PushFollowCommunityResultDatainfo parseFromJson(String json) {
        return new Gson().fromJson(json, PushFollowCommunityResultDatainfo.class);
    }
}
