/*
 * Registers an account on the account server rather than the plug-in's API root, reading the reply
 * as a LoginResult.
 */
package com.cydetec.sh.android.protocol;

import com.cydetec.sh.android.bean.BaseResultDataInfo;
import com.cydetec.sh.android.bean.LoginResult;
import com.cydetec.sh.android.bean.LoginResultInfo;
import com.cydetec.sh.android.map.common.APICommon;
import com.framework.component.config.ServiceConfig;
import com.google.gson.Gson;

/** Registers an account; the answer carries the new user's login data. */
public class RegisterProtocol extends MyBaseProtocol<BaseResultDataInfo<LoginResultInfo>> {

    @Override
    protected String getKey() {
        return APICommon.USER_REGISTER;
    }

    @Override
    protected String getHost() {
        // ServiceConfig.getAppApiUrl() replaces APICommon.BASE_URL; a host set with setHost still
        // takes precedence in getUrl.
        return ServiceConfig.getAppApiUrl();
    }

    @Override
    protected BaseResultDataInfo<LoginResultInfo> parseFromJson(String json) {
        // LoginResult is read and returned as BaseResultDataInfo<LoginResultInfo>, so it has to
        // stay a subtype of that.
        return new Gson().fromJson(json, LoginResult.class);
    }
}
