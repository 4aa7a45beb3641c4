package com.torneza.android.homepage.model;

public class MyTradeModel implements java.io.Serializable {
    private int isShow;
    private java.lang.String url;

    public int getIsShow() {
        return isShow;
    }
    public java.lang.String getUrl() {
        return url;
    }
}
