package com.torneza.android.community.model.bean;

public class KeyValueBean implements java.io.Serializable {
    private java.lang.String actionUrl;
    private java.lang.String title;
    private java.lang.String desc;

    public java.lang.String getActionUrl() {
        return actionUrl;
    }
    public java.lang.String getTitle() {
        return title;
    }
    public java.lang.String getDesc() {
        return desc;
    }
}
