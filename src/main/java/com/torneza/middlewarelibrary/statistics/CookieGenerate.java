/*
 * Builds name=value cookie strings for WebView requests from the device udid and uuid, the stored
 * token, the session id and the current city, reading each source at call time. Each single getter
 * returns null when its source is empty, except the city getter, which returns an empty string.
 * getAllCookies joins the udid, token, ssid and uuid cookies with ";" and leaves out the city
 * cookie.
 */
package com.torneza.middlewarelibrary.statistics;

import android.text.TextUtils;

import com.torneza.middlewarelibrary.base.BaseSharedPreferences;
import com.torneza.middlewarelibrary.base.SessionLifeCallback;
import com.torneza.middlewarelibrary.config.CityConfigCacheHelper;
import com.torneza.middlewarelibrary.util.DeviceUtil;

/**
 * cookie的使用规则(WebView request)
 * base cookie
 * 1.	udid:设备id
 * 2.	token
 * 3.	ssid:会话标识
 * 4.	uuid
 * select city  key : select_city  value 城市id
 */
public class CookieGenerate {
    public static final String cookieHeaderName = "Cookie";
    public static final String tokenCookieName = "cydetec_token";
    public static final String udidCookieName = "cydetec_udid";
    public static final String uuidCookieName = "cydetec_uuid";
    public static final String ssidCookieName = "cydetec_ssid";
    public static final String selectCityCookieName = "select_city";

    public static String getUdidCookie() {
        String udid = DeviceUtil.getUdid();
        if (!TextUtils.isEmpty(udid)) {
            // Example: udid "abc" gives "cydetec_udid=abc". The value is concatenated exactly as
            // stored, with no encoding.
            return udidCookieName + "=" + udid;
        }
        return null;
    }


    public static String getTokenCookie() {
        String token = BaseSharedPreferences.getInstance().getToken();
        if (!TextUtils.isEmpty(token)) {
            return tokenCookieName + "=" + token;
        }
        return null;
    }

    public static String getUuidCookie() {
        String uuid = DeviceUtil.getUuid();
        if (!TextUtils.isEmpty(uuid)) {
            return uuidCookieName + "=" + uuid;
        }
        return null;
    }

    public static String getSsidCookie() {
        String ssid = SessionLifeCallback.sessionId;
        if (!TextUtils.isEmpty(ssid)) {
            return ssidCookieName + "=" + ssid;
        }
        return null;
    }

    /**
     * Returns "" rather than null when no city id is known; callers that check with
     * TextUtils.isEmpty handle both.
     */
    public static String getSelectCityCookie() {
        String cityId = CityConfigCacheHelper.getInstance().getCurrentCityIdString();
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(cityId)) {
            builder.append(selectCityCookieName);
            builder.append("=");
            builder.append(cityId);
        }
        return builder.toString();
    }

    /**
     * Each getter runs twice, once for the check and once for the append. Example: udid "a", no
     * token, ssid "s" and uuid "u" give "cydetec_udid=a;cydetec_ssid=s;cydetec_uuid=u". With no
     * uuid the result ends in ";", and with nothing available it is "".
     */
    public static  String getAllCookies() {
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(getUdidCookie())) {
            builder.append(getUdidCookie());
            builder.append(";");
        }

        if (!TextUtils.isEmpty(getTokenCookie())) {
            builder.append(getTokenCookie());
            builder.append(";");
        }

        if (!TextUtils.isEmpty(getSsidCookie())) {
            builder.append(getSsidCookie());
            builder.append(";");
        }

        if (!TextUtils.isEmpty(getUuidCookie())) {
            builder.append(getUuidCookie());
        }
        return builder.toString();
    }
}
