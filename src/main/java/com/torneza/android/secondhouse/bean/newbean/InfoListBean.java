package com.torneza.android.secondhouse.bean.newbean;

public class InfoListBean implements java.io.Serializable {
    private java.lang.String name;
    private java.lang.String value;

    public java.lang.String getName() {
        return name;
    }
    public java.lang.String getValue() {
        return value;
    }
}
