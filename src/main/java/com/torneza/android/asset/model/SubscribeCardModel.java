package com.torneza.android.asset.model;

public class SubscribeCardModel implements java.io.Serializable {
    private java.lang.CharSequence title;
    private java.lang.CharSequence sub_title;
    private int is_subscribe;

    public java.lang.CharSequence getTitle() {
        return title;
    }
    public java.lang.CharSequence getSub_title() {
        return sub_title;
    }
    public int getIs_subscribe() {
        return is_subscribe;
    }
    public void setIs_subscribe(int p0) {
        this.is_subscribe = p0;
    }
}
