/*
 * Supplies the A/B test client with the user agent, build type, device ids, session id, login
 * token, coordinates and an extend string carrying the current city. Each getter reads its value
 * from an existing app helper at the moment it is called, so nothing is cached here.
 */
package com.torneza.common.abtest;

import com.torneza.android.MyApplication;
import com.torneza.middlewarelibrary.base.SessionLifeCallback;
import com.torneza.middlewarelibrary.config.BaseParams;
import com.torneza.middlewarelibrary.config.CityConfigCacheHelper;
import com.torneza.middlewarelibrary.util.BasicInfoUtil;
import com.torneza.middlewarelibrary.util.DeviceUtil;
import com.torneza.middlewarelibrary.util.LjLogUtil;
import com.cydetec.common.abtest.ABTestConfig;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class MyABTestConfig implements ABTestConfig {
    @Override
    public String getUserAgent() {
        return BaseParams.getInstance().getUserAgent();
    }

    @Override
    public boolean isDebug() {
        return LjLogUtil.isDebugBuild();
    }

    @Override
    public String getUdid() {
        return DeviceUtil.getUdid();
    }

    @Override
    public String getUuid() {
        return DeviceUtil.getUuid();
    }

    @Override
    public String getSsid() {
        // Returns the static session id as it stands at call time.
        return SessionLifeCallback.sessionId;
    }

    @Override
    public String getToken() {
        // The token is read from the application's shared preferences wrapper.
        return MyApplication.getInstance().sharedPreferencesFactory.getToken();
    }

    @Override
    public String getLatitude() {
        return BasicInfoUtil.getLatitudeText();
    }

    @Override
    public String getLongitude() {
        return BasicInfoUtil.getLongitudeText();
    }

    @Override
    public String getExtend() {
        // Builds {"city_id": <current city>}. With org.json, putting a null value removes the key,
        // so a missing city gives "{}".
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("city_id", CityConfigCacheHelper.getInstance().getCurrentCityIdString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Stays null if encoding fails, and that null is returned as the extend value.
        String extend = null;

        try {
            // Output is URL-encoded UTF-8. For example, {"city_id":"1"} becomes
            // %7B%22city_id%22%3A%221%22%7D.
            extend = URLEncoder.encode(jsonObject.toString(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return extend;
    }

}
