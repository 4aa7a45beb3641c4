package com.bean.house.housestyle;

/**
 * One room of a floor plan detail.
 */
public class RoomDetailBean {

    private String url;
    private String redirectUrl;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }
}
