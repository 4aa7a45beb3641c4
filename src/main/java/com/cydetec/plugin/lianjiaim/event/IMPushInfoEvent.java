package com.cydetec.plugin.lianjiaim.event;

import com.cydetec.sdk.im.bean.IMPushInfo;

/**
 * A chat message that came by push.
 */
public class IMPushInfoEvent {
    public final IMPushInfo pushInfo;

    public IMPushInfoEvent(IMPushInfo pushInfo) {
        this.pushInfo = pushInfo;
    }
}
