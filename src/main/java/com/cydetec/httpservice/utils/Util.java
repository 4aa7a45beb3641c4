/*
 * Null check that throws NullPointerException with the given message and otherwise returns its
 * argument, so it can wrap an assignment.
 */
package com.cydetec.httpservice.utils;

/**
 * Description:网络库工具方法
 */
public final class Util {

    private Util() {
    }

    public static <T> T checkNotNull(T object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }
}
