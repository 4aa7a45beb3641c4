package com.cydetec.sdk.push.param;

/**
 * The app's registration with the Xiaomi push service.
 */
public class XiaoMiPushParam {
    public String appId;
    public String appKey;

    public XiaoMiPushParam(String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
    }
}
