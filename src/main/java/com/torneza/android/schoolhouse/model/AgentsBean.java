package com.torneza.android.schoolhouse.model;

public class AgentsBean implements java.io.Serializable {
    private java.lang.String agent_ucid;
    private java.lang.String name;
    private java.lang.String photo_url;
    private java.lang.String phone;
    private int agent_code;
    private java.lang.String mobile_phone;
    private java.lang.String url;

    public java.lang.String getAgent_ucid() {
        return agent_ucid;
    }
    public java.lang.String getName() {
        return name;
    }
    public java.lang.String getPhoto_url() {
        return photo_url;
    }
    public java.lang.String getPhone() {
        return phone;
    }
    public int getAgent_code() {
        return agent_code;
    }
    public java.lang.String getMobile_phone() {
        return mobile_phone;
    }
    public java.lang.String getUrl() {
        return url;
    }
}
