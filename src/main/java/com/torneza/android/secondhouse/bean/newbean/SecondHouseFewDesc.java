package com.torneza.android.secondhouse.bean.newbean;

public class SecondHouseFewDesc implements java.io.Serializable {
    private java.lang.String title;
    private java.lang.String desc;

    public java.lang.String getTitle() {
        return title;
    }
    public java.lang.String getDesc() {
        return desc;
    }
}
