/*
 * Flat public-field bundle of user, city and device data plus network, app version, scheme and
 * token strings; the three nested beans start non-null, so their fields can be set directly.
 */
package com.torneza.android.webview.model;

public class StaticDataBean {
    public StaticDataBean$UserInfoBean userInfo = new StaticDataBean$UserInfoBean();
    public StaticDataBean$ExtraDataBean extraData = new StaticDataBean$ExtraDataBean();
    public StaticDataBean$DeviceInfo deviceInfo = new StaticDataBean$DeviceInfo();
    public String network;
    public String deviceId;
    public String appVersion;
    public String scheme;
    public String accessToken;


}
