package com.cydetec.common.abtest.internal;

import java.util.Map;

/**
 * The server's answer to a flags request: code 0 is success, expire is the flags' lifetime in
 * seconds.
 */
class FlagsBean {
    int code;
    String message;
    long expire;
    Map<String, String> flags;
}
