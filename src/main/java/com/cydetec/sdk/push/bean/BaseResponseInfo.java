package com.cydetec.sdk.push.bean;

/**
 * Envelope of the push server's answers; errno 0 is success.
 */
public class BaseResponseInfo {
    public int errno;
    public String error;
}
