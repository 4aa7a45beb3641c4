package com.cydetec.plugin.lianjiaim.event;

/**
 * Sets the IM up: app id and secret, device id, and whether the test servers are used.
 */
public class IMInitEvent {
    public final String appId;
    public final String appSecret;
    public final String deviceId;
    public final boolean debug;

    public IMInitEvent(String appId, String appSecret, String deviceId, boolean debug) {
        this.appId = appId;
        this.appSecret = appSecret;
        this.deviceId = deviceId;
        this.debug = debug;
    }
}
