package com.cydetec.sdk.im.bean.msg;

import android.support.annotation.Keep;

/**
 * Payload of a new-house card message (msg type 6), sent as JSON.
 */
@Keep
public class NewHouseMsgBean {
    public String address;
    public String area;
    public String avgPrice;
    public String buildingImgUrl;
    public String buildingName;
    public String cityCode;
    public String fromType;
    public String roomType;
    public String projectName;
    public String schemeUrl;
}
