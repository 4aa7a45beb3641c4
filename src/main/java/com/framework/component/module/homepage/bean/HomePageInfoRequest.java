/*
 * Request bean for a city's home page with setter-only fields: a version string, the screen height
 * and width as ints, a user id and a city code. Any field left unset stays null or 0.
 */
package com.framework.component.module.homepage.bean;

import com.framework.net.bean.MyBaseRequestBean;

/**
 * Request of the home page layout of a city.
 */
public class HomePageInfoRequest extends MyBaseRequestBean {

    private String version;
    private int resolutionHeight;
    private int resolutionWidth;
    private String growingIoUserId;
    private String cityCode;

    public void setVersion(String version) {
        this.version = version;
    }

    public void setResolutionHeight(int resolutionHeight) {
        this.resolutionHeight = resolutionHeight;
    }

    public void setResolutionWidth(int resolutionWidth) {
        this.resolutionWidth = resolutionWidth;
    }

    public void setGrowingIoUserId(String growingIoUserId) {
        this.growingIoUserId = growingIoUserId;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }
}
