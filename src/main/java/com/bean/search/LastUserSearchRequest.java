/*
 * Request bean for fetching a user's recent saved searches, holding token, city code, channel, a
 * validity filter, a client tag and a result count. onlyValid starts at ALL and client at android.
 * Every other field stays null or 0 until its setter is called.
 */
package com.bean.search;

import com.framework.net.bean.MyBaseRequestBean;

public class LastUserSearchRequest extends MyBaseRequestBean{
    /**
     * onlyValid is meant to hold ONLY_VALID (1) or ALL (0), but setOnlyValid stores any int
     * without checking it.
     */
    public static final int ONLY_VALID = 1;
    public static final int ALL = 0;
    public static final String ERSHOUFANG = "ershoufang";

    private String sh_access_token;
    private String cityCode;
    private String channel;
    private int onlyValid = ALL;
    private String client = "android";
    private int dataCount;

    public String getSh_access_token() {
        return sh_access_token;
    }

    public void setSh_access_token(String sh_access_token) {
        this.sh_access_token = sh_access_token;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public int getOnlyValid() {
        return onlyValid;
    }

    public void setOnlyValid(int onlyValid) {
        this.onlyValid = onlyValid;
    }

    public int getDataCount() {
        return dataCount;
    }

    public void setDataCount(int dataCount) {
        this.dataCount = dataCount;
    }

    public String getClient() {
        return client;
    }

    public void setClient(String client) {
        this.client = client;
    }

}
