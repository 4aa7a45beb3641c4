// Stand-in for the AVOS cloud SDK's entry point: there is no cloud service here; it keeps the app context for the
// installation id and records the options.
package com.avos.avoscloud;

import android.content.Context;

public class AVOSCloud {

    static Context applicationContext;

    public static void initialize(Context context, String applicationId, String clientKey) {
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static void setDebugLogEnabled(boolean enabled) {
    }

    public static void setLastModifyEnabled(boolean enabled) {
    }
}
