package com.cydetec.sdk.push.param;

/**
 * What the push SDK needs to bind this device to the user on the push server.
 */
public class PushParam {
    public String ucid;
    /** PushUri.SERVER_ENV_* */
    public int serverEnv;
    /** The logged-in user's access token. */
    public String token;
    public String appId;
    public String appKey;
    /** The device id sent as uuid when binding. */
    public String deviceId;
    /** The app's own unique id of the device. */
    public String uuid;
    /** User-Agent sent to the push server, none when null. */
    public String ua;
    /** Xiaomi push registration data; no vendor registration when null. */
    public XiaoMiPushParam miPushParam;
    /** False to unbind every device of the user (uuid "*") before binding this one. */
    public boolean canMultipleLogin;

    public PushParam(String ucid, int serverEnv, String token, String appId, String appKey, String deviceId,
                     String uuid, XiaoMiPushParam miPushParam, boolean canMultipleLogin) {
        this.ucid = ucid;
        this.serverEnv = serverEnv;
        this.token = token;
        this.appId = appId;
        this.appKey = appKey;
        this.deviceId = deviceId;
        this.uuid = uuid;
        this.miPushParam = miPushParam;
        this.canMultipleLogin = canMultipleLogin;
    }
}
