package com.torneza.android.schoolhouse.model;

public class BodBean implements java.io.Serializable {
    private java.lang.String name;
    private java.lang.String desc;
    private java.lang.String phone;
    private java.lang.String photo_url;

    public java.lang.String getName() {
        return name;
    }
    public java.lang.String getDesc() {
        return desc;
    }
    public java.lang.String getPhone() {
        return phone;
    }
    public java.lang.String getPhoto_url() {
        return photo_url;
    }
}
