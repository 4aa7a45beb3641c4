package com.torneza.android.common.detail.model;

public class BasicListBean implements java.io.Serializable {
    private java.lang.String value;
    private java.lang.String name;
    private java.lang.String hint;

    public java.lang.String getValue() {
        return value;
    }
    public java.lang.String getName() {
        return name;
    }
    public java.lang.String getHint() {
        return hint;
    }
}
