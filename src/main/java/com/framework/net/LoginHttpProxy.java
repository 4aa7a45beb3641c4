package com.framework.net;

import android.content.Context;

import com.dev.framework.net.HttpConfig;
import com.dev.framework.net.HttpProxy;
import com.framework.component.config.ServiceConfig;
import com.framework.component.util.CitySwitchTool;

/**
 * Proxy for the app API server (accounts, ads), whose paths have no "api/v4/online" prefix.
 */
public class LoginHttpProxy extends HttpProxy {

    private static volatile LoginHttpProxy proxy;

    private LoginHttpProxy() {
    }

    public static LoginHttpProxy getInstance(Context context) {
        if (proxy == null) {
            synchronized (LoginHttpProxy.class) {
                if (proxy == null) {
                    LoginHttpProxy p = new LoginHttpProxy();
                    p.init();
                    proxy = p;
                }
            }
        }
        return proxy;
    }

    @Override
    public HttpConfig getHttpConfig() {
        HttpConfig config = new HttpConfig() {
            /** The city the user has now chosen: a request carries it, not the city at init. */
            @Override
            public String getCityCode() {
                return CitySwitchTool.getCityCode();
            }
        };
        config.setBaseUrl(ServiceConfig.getAppApiUrl());
        config.setConnectTimeout(15);
        config.setReadTimeout(15);
        config.setWriteTimeout(15);
        return config;
    }
}
