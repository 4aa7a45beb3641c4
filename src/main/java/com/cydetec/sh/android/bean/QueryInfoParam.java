/*
 * Request parameters carrying a conversation id and a city code, with client preset to "android".
 * The public fields and their getters and setters share the same storage, so setting either way
 * changes the one value.
 */
package com.cydetec.sh.android.bean;

import com.framework.net.bean.MyBaseRequestBean;

public class QueryInfoParam extends MyBaseRequestBean {
    public String convId;
    public String client="android";
    public String cityCode;

    public String getConvId() {
        return convId;
    }

    public void setConvId(String convId) {
        this.convId = convId;
    }

    public String getClient() {
        return client;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }
}
