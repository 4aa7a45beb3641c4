// Stand-in for the AVOS cloud SDK's LogUtil: avlog writes to the Android log.
package com.avos.avoscloud;

import android.util.Log;

public class LogUtil {

    public static class avlog {
        public static void d(String message) {
            Log.d("avoscloud", message);
        }
    }
}
