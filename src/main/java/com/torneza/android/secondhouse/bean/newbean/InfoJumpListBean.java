package com.torneza.android.secondhouse.bean.newbean;

public class InfoJumpListBean implements java.io.Serializable {
    private java.lang.CharSequence id;
    private java.lang.String name;
    private java.lang.CharSequence action_url;
    private java.lang.String value;

    public java.lang.CharSequence getId() {
        return id;
    }
    public java.lang.String getName() {
        return name;
    }
    public java.lang.CharSequence getAction_url() {
        return action_url;
    }
    public java.lang.String getValue() {
        return value;
    }
}
