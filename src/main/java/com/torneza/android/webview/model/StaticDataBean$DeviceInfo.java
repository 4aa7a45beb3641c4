/*
 * Public-field holder for three device identifier strings within StaticDataBean.
 */
package com.torneza.android.webview.model;

public class StaticDataBean$DeviceInfo {
    public String uuid;
    public String udid;
    public String ssid;
}
