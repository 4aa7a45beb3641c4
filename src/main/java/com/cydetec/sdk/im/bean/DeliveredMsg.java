/*
 * Delivery record for one message: its msg_id and a time value.
 */
package com.cydetec.sdk.im.bean;

public class DeliveredMsg {
    public long msg_id;
    public long time;
}
