/*
 * Uses the default host APICommon.BASE_URL, since getHost isn't overridden; only the path and the
 * result type are its own.
 */
package com.cydetec.sh.android.protocol;

import com.google.gson.Gson;
import com.framework.component.module.house.school.bean.DisclaimerResult;

/** Requests api/v4/online/xuequ/getDisclaimer; the answer is parsed into DisclaimerResult. */
public class DisclaimerProtocol extends MyBaseProtocol<DisclaimerResult> {
    @Override
    protected String getKey() {
        return "api/v4/online/xuequ/getDisclaimer";
    }

    @Override
    protected DisclaimerResult parseFromJson(String json) {
        // A fresh Gson per call; a parse error yields a null result, not an error callback.
        return new Gson().fromJson(json, DisclaimerResult.class);
    }
}
