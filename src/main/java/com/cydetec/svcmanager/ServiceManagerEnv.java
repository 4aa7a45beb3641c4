/*
 * Process-wide debug and local-provider flags, both false until set.
 */
package com.cydetec.svcmanager;

class ServiceManagerEnv {
    private static boolean sIsDebug = false;
    private static boolean sIsLocalProvider = false;

    public static boolean isDebug() {
        return sIsDebug;
    }

    public static void setIsDebug(boolean isDebug) {
        sIsDebug = isDebug;
    }

    public static boolean isLocalProvider() {
        // Also true in a process whose name ends with Utils.PERSIST_PROCESS_POSFIX, even if never
        // set.
        return sIsLocalProvider || Utils.isPersistentProcess();
    }

    public static void setIsLocalProvider(boolean isLocalProvider) {
        sIsLocalProvider = isLocalProvider;
    }
}
