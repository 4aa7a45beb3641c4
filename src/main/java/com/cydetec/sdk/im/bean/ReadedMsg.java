/*
 * Pairs a msg_id with a time value.
 */
package com.cydetec.sdk.im.bean;

public class ReadedMsg {
    public long msg_id;
    public long time;
}
