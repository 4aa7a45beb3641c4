/*
 * Holds three string values, a close value, a redirect URL and a photo URL, with plain getters and
 * setters. It implements Serializable, so instances can be written with Java object serialization.
 */
package com.framework.component.module.homepage.bean;

import java.io.Serializable;

public class ChangeToBeijing implements Serializable {
    private String bjClose;
    private String bjRedirectUrl;
    private String bjPhotoUrl;

    public String getBjClose() {
        return bjClose;
    }

    public void setBjClose(String bjClose) {
        this.bjClose = bjClose;
    }

    public String getBjRedirectUrl() {
        return bjRedirectUrl;
    }

    public void setBjRedirectUrl(String bjRedirectUrl) {
        this.bjRedirectUrl = bjRedirectUrl;
    }

    public String getBjPhotoUrl() {
        return bjPhotoUrl;
    }

    public void setBjPhotoUrl(String bjPhotoUrl) {
        this.bjPhotoUrl = bjPhotoUrl;
    }
}
