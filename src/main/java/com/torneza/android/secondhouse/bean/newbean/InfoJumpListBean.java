package com.torneza.android.secondhouse.bean.newbean;

public class InfoJumpListBean implements java.io.Serializable {
    private java.lang.String id;
    private java.lang.String name;
    private java.lang.String action_url;
    private java.lang.String value;

    public java.lang.String getId() {
        return id;
    }
    public java.lang.String getName() {
        return name;
    }
    public java.lang.String getAction_url() {
        return action_url;
    }
    public java.lang.String getValue() {
        return value;
    }
}
