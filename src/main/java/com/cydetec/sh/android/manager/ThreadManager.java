/*
 * Hands out one process-wide pool of three threads; tasks beyond three wait in its queue.
 */
package com.cydetec.sh.android.manager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The plug-in's shared worker threads.
 */
public class ThreadManager {

    private static final ExecutorService POOL = Executors.newFixedThreadPool(3);

    public static ExecutorService getThreadPool() {
        return POOL;
    }
}
