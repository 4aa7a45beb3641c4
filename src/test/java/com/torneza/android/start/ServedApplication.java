package com.torneza.android.start;

import android.content.Context;

import com.cydetec.stub.server.ApiServer;
import com.framework.component.config.ServiceConfig;
import com.torneza.android.MyApplication;

/**
 * The program's own Application, pointed at the API stand-in before it starts: the stand-in server
 * is started once per run; the host's debug base-URL setting (the preferences that DebugOptionUtil
 * keeps) and the plug-in's API host (ServiceConfig) name it before the app reads them.
 */
public class ServedApplication extends MyApplication {
    private static ApiServer server;

    public static synchronized ApiServer server() {
        if (server == null) {
            server = new ApiServer();
            server.start();
        }
        return server;
    }

    @Override
    protected void attachBaseContext(Context base) {
        base.getSharedPreferences("base_preferences", Context.MODE_PRIVATE).edit()
                .putBoolean("pref_debug_option_enable", true)
                .putString("pref_debug_base_url", server().baseUrl())
                .commit();
        ServiceConfig.setApiHost(server().baseUrl());
        super.attachBaseContext(base);
    }
}
