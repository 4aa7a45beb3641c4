package com.cydetec.sh.android.protocol;

import com.cydetec.sh.android.bean.BaseResultDataInfo;
import com.cydetec.sh.android.map.common.APICommon;
import com.framework.component.config.ServiceConfig;
import com.google.gson.Gson;

/** Asks the account server to send a verify code; the caller sets the key for its purpose. */
public class SendVerifyCodeProtocol extends MyBaseProtocol<BaseResultDataInfo> {

    @Override
    protected String getKey() {
        return APICommon.USER_VERIFY_REGISTER;
    }

    @Override
    protected String getHost() {
        return ServiceConfig.getAppApiUrl();
    }

    @Override
    protected BaseResultDataInfo parseFromJson(String json) {
        return new Gson().fromJson(json, BaseResultDataInfo.class);
    }
}
