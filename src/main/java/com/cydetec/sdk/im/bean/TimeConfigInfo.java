/*
 * A time given both as a long timestamp and as an rfc3339 string.
 */
package com.cydetec.sdk.im.bean;

public class TimeConfigInfo {
    public long timestamp;
    public String rfc3339;
}
