package com.torneza.android.homepage.model;

public class MyTradeModel implements java.io.Serializable {
    private int isShow;
    private java.lang.CharSequence url;

    public int getIsShow() {
        return isShow;
    }
    public java.lang.CharSequence getUrl() {
        return url;
    }
}
