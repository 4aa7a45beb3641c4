/*
 * Request bean holding an int version and a user id; both fields have setters only and stay 0 and
 * null until they are set.
 */
package com.framework.component.module.homepage.bean;

import com.framework.net.bean.MyBaseRequestBean;

/**
 * Asks for a newer app version.
 */
public class AppUpdateVersionInfoRequest extends MyBaseRequestBean {

    private int version;
    private String growingIoUserId;

    public void setVersion(int version) {
        this.version = version;
    }

    public void setGrowingIoUserId(String growingIoUserId) {
        this.growingIoUserId = growingIoUserId;
    }
}
