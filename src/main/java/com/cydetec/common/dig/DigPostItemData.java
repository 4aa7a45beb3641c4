/*
 * Carries the fields of one event as Gson serializes them. Every value is a plain string except
 * action, which is embedded as a nested JSON object. The JSON names come from the SerializedName
 * annotations, not the Java field names, so renaming a field leaves the output unchanged while
 * changing an annotation changes what the server receives.
 */
package com.cydetec.common.dig;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

/**
 * One event of a dig upload: who, where (page and referer), when, on which network, and the event's
 * own data (action).
 */
public class DigPostItemData {
    @SerializedName("ucid")
    private String ucid;
    /**
     * Camel-case fields map to snake-case keys, e.g. productId is sent as "product_id" and
     * refererClassName as "referer_class_name".
     */
    @SerializedName("product_id")
    private String productId;
    @SerializedName("ssid")
    private String ssid;
    @SerializedName("city_id")
    private String cityId;
    @SerializedName("app_version")
    private String appVersion;
    @SerializedName("sdk_version")
    private String sdkVersion;
    @SerializedName("ui_code")
    private String uiCode;
    @SerializedName("class_name")
    private String className;
    /**
     * Two referer values are sent side by side: "refer" and "referer_class_name" are separate
     * keys, and neither is derived from the other here.
     */
    @SerializedName("refer")
    private String refer;
    @SerializedName("referer_class_name")
    private String refererClassName;
    @SerializedName("event_id")
    private String eventId;
    /**
     * Kept as text, so the time's format is whatever the caller sets; this class does no
     * conversion.
     */
    @SerializedName("time")
    private String time;
    /**
     * Coordinates are strings too, sent exactly as set, e.g. "39.9"; an unset one stays null.
     */
    @SerializedName("latitude")
    private String latitude;
    @SerializedName("longitude")
    private String longitude;
    @SerializedName("net")
    private String net;
    @SerializedName("net_provider")
    private String netProvider;
    /**
     * A JsonObject rather than a string, so the event data appears as nested JSON, e.g.
     * {"action":{"k":"v"}}, not as an escaped string.
     */
    @SerializedName("action")
    private JsonObject action;

    public String getUcid() {
        return ucid;
    }

    public void setUcid(String ucid) {
        this.ucid = ucid;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public String getUiCode() {
        return uiCode;
    }

    public void setUiCode(String uiCode) {
        this.uiCode = uiCode;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getRefer() {
        return refer;
    }

    public void setRefer(String refer) {
        this.refer = refer;
    }

    public String getRefererClassName() {
        return refererClassName;
    }

    public void setRefererClassName(String refererClassName) {
        this.refererClassName = refererClassName;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getNet() {
        return net;
    }

    public void setNet(String net) {
        this.net = net;
    }

    public String getNetProvider() {
        return netProvider;
    }

    public void setNetProvider(String netProvider) {
        this.netProvider = netProvider;
    }

    /**
     * Returns the stored object itself, so changes made through it still show up when the item is
     * serialized later.
     */
    public JsonObject getAction() {
        return action;
    }

    public void setAction(JsonObject action) {
        this.action = action;
    }
}
