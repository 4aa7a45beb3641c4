package com.framework.net;

import android.content.Context;

import com.dev.framework.net.HttpConfig;
import com.dev.framework.net.HttpProxy;
import com.framework.component.config.ServiceConfig;
import com.framework.component.util.CitySwitchTool;

/**
 * The plug-in's proxy for its API server: base URL from ServiceConfig, city from the city switch.
 */
public class MyHttpProxy extends HttpProxy {

    private static volatile MyHttpProxy proxy;

    /** The one config init hands to the service; LoginManager adds the signed-in user's token to it. */
    private HttpConfig config;

    private MyHttpProxy() {
    }

    public static MyHttpProxy getInstance(Context context) {
        if (proxy == null) {
            synchronized (MyHttpProxy.class) {
                if (proxy == null) {
                    MyHttpProxy p = new MyHttpProxy();
                    p.init();
                    proxy = p;
                }
            }
        }
        return proxy;
    }

    @Override
    public HttpConfig getHttpConfig() {
        if (config != null) {
            return config;
        }
        config = new HttpConfig() {
            /** The city the user has now chosen: a request carries it, not the city at init. */
            @Override
            public String getCityCode() {
                return CitySwitchTool.getCityCode();
            }
        };
        config.setBaseUrl(ServiceConfig.getApiBaseUrl());
        config.setConnectTimeout(15);
        config.setReadTimeout(15);
        config.setWriteTimeout(15);
        return config;
    }
}
