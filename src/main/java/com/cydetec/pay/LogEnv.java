package com.cydetec.pay;

/**
 * Debug switch of the payment code.
 */
public final class LogEnv {
    public static boolean isDebug = false;

    private LogEnv() {
    }

    public static void setIsDebug(boolean debug) {
        isDebug = debug;
    }
}
