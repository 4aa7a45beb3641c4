package com.torneza.android.asset.model;

public class SubscribeCardModel implements java.io.Serializable {
    private java.lang.String title;
    private java.lang.String sub_title;
    private int is_subscribe;

    public java.lang.String getTitle() {
        return title;
    }
    public java.lang.String getSub_title() {
        return sub_title;
    }
    public int getIs_subscribe() {
        return is_subscribe;
    }
    public void setIs_subscribe(int p0) {
        this.is_subscribe = p0;
    }
}
