/*
 * Asks for the app version result; any version parameters go in the GET or POST map before
 * loading.
 */
package com.cydetec.sh.android.protocol;

import com.google.gson.Gson;
import com.cydetec.sh.android.bean.VersionBean;

/** Requests api/v4/online/app/checkAppVersion; the answer is parsed into VersionBean. */
public class GetVersionProtocol extends MyBaseProtocol<VersionBean> {
    @Override
    protected String getKey() {
        return "api/v4/online/app/checkAppVersion";
    }

    @Override
    protected VersionBean parseFromJson(String json) {
        // Null reaches the listener when the body can't be parsed.
        return new Gson().fromJson(json, VersionBean.class);
    }
}
