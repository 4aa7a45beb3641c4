/*
 * Request registering the current device for the logged-in user by device id, device type and
 * IMEI; fields are only written through setters.
 */
package com.bean.common;

import com.framework.net.bean.MyBaseRequestBean;

/**
 * Registers the device of the logged-in user.
 */
public class RecordIdfaRequestBean extends MyBaseRequestBean {

    /**
     * All four values are plain Strings, and the class checks none of them, not even for null.
     */
    private String deviceId;
    private String deviceType;
    private String imei;
    private String userId;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
