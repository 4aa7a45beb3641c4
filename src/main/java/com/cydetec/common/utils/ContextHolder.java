package com.cydetec.common.utils;

import android.app.Application;
import android.content.Context;

/**
 * 持有Application Context，由{@link CommonSdk#init}设置
 */
public final class ContextHolder {

    private static Context sAppContext;

    private ContextHolder() {
    }

    static void init(Context context) {
        // An Application in attachBaseContext has no base yet, so it is kept as it is.
        sAppContext = context instanceof Application ? context : context.getApplicationContext();
    }

    public static Context appContext() {
        return sAppContext;
    }
}
