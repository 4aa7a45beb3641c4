/*
 * Send result pairing msg_id with msg_local_id, plus conv_id and send_time.
 */
package com.cydetec.sdk.im.bean;

public class MsgSendResult {
    public long msg_id;
    public long msg_local_id;
    public long conv_id;
    public long send_time;
}
