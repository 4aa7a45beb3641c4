/*
 * Runs each task on a new thread or posts it to mainHandler, which binds to the looper of the
 * thread that first loads this class.
 */
package com.cydetec.sh.android.utils;

import android.os.Handler;

public class ThreadUtils {

    public static Handler mainHandler = new Handler();

    public static void runInBackground(Runnable runnable){
        new Thread(runnable).start();
    }

    public static void runOnMainThread(Runnable runnable){
        mainHandler.post(runnable);
    }
}
