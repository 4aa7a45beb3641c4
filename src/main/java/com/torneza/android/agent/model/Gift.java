package com.torneza.android.agent.model;

public class Gift implements java.io.Serializable {
    private java.lang.String imgUrl;
    private java.lang.String name;
    private java.lang.String desc;
    private java.lang.String id;

    public java.lang.String getImgUrl() {
        return imgUrl;
    }
    public java.lang.String getName() {
        return name;
    }
    public java.lang.String getDesc() {
        return desc;
    }
    public void setId(java.lang.String p0) {
        this.id = p0;
    }
}
