package com.cydetec.sh.android.protocol;

import com.cydetec.sh.android.bean.LoginResult;
import com.cydetec.sh.android.map.common.APICommon;
import com.framework.component.config.ServiceConfig;
import com.google.gson.Gson;

/**
 * Account login (by password unless the caller sets the verify-code key), answered by the account
 * server with a LoginResult.
 */
public class LoginProtocol<T> extends MyBaseProtocol<T> {

    @Override
    protected String getKey() {
        return APICommon.USER_LOGIN_BY_PASSWORD;
    }

    @Override
    protected String getHost() {
        return ServiceConfig.getAppApiUrl();
    }

    /** Points the request at the account server. */
    public void setHost() {
        setHost(ServiceConfig.getAppApiUrl());
    }

    @Override
    @SuppressWarnings("unchecked")
    protected T parseFromJson(String json) {
        return (T) new Gson().fromJson(json, LoginResult.class);
    }
}
