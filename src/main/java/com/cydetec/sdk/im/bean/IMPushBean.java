package com.cydetec.sdk.im.bean;

/**
 * An IM push that passed the SDK's filter, handed to the IMPushListeners.
 */
public class IMPushBean {
    public IMPushInfo pushInfo;
    /** The stored conversation the push belongs to, null when it is not stored yet. */
    public ConvBean convBean;

    public IMPushBean(IMPushInfo pushInfo, ConvBean convBean) {
        this.pushInfo = pushInfo;
        this.convBean = convBean;
    }
}
