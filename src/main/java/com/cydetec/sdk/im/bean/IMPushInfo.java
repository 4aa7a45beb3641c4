package com.cydetec.sdk.im.bean;

import android.support.annotation.Keep;

/**
 * The data of an IM push from the vendor channel (JSON): which conversation got which message.
 */
@Keep
public class IMPushInfo {
    public long conv_id;
    public int conv_type;
    public String from_ucid;
    public long msg_id;
    public int msg_type;
}
