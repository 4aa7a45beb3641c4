/*
 * Request bean for saving a search. It carries a client tag, an access token, city, channel, a
 * custom string, the search url and a subscribe flag. client starts as android and the other
 * fields start as null or 0. ONLY_SAVE and SAVE_AND_SUBSCRIBE are the subscribeStatus values
 * defined here, and the two channel constants are plain strings kept alongside them.
 */
package com.bean.search;

import com.framework.net.bean.MyBaseRequestBean;

public class SaveUserSearchRequest extends MyBaseRequestBean{
    public static final int ONLY_SAVE = 0;
    public static final int SAVE_AND_SUBSCRIBE = 1;
    public static final String ERSHOUFANG = "ershoufang";
    public static final String DITIEFANG = "ditiefang";


    private String client = "android";
    private String sh_access_token;
    private String cityCode;
    private String channel;
    /**
     * A single String here, unlike the SorlCode list in SaveSearchFilterBean, so structured
     * conditions must be turned into one string before they are set.
     */
    private String custom;
    private String url;
    /**
     * 0 only saves and 1 also subscribes; setSubscribeStatus does not check the value.
     */
    private int subscribeStatus;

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

    public String getCustom() {
        return custom;
    }

    public void setCustom(String custom) {
        this.custom = custom;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getSubscribeStatus() {
        return subscribeStatus;
    }

    public void setSubscribeStatus(int subscribeStatus) {
        this.subscribeStatus = subscribeStatus;
    }

    public String getClient() {
        return client;
    }

    public void setClient(String client) {
        this.client = client;
    }
}
