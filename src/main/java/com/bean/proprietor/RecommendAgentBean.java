/*
 * Agent recommended to an owner: phone, user code and name, exposed through getters only.
 */
package com.bean.proprietor;

/**
 * An agent recommended to an owner.
 */
public class RecommendAgentBean {

    private String mobilePhone;
    private String userCode;
    private String userName;

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getUserName() {
        return userName;
    }
}
