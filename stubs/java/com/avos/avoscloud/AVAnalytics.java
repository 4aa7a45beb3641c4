// Stand-in for the AVOS cloud SDK's analytics: records nothing.
package com.avos.avoscloud;

import android.content.Context;

public class AVAnalytics {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onEvent(Context context, String event, String label) {
    }
}
