package com.torneza.android.secondhouse.bean.newbean;

public class HouseIntroDescBean implements java.io.Serializable {
    private java.lang.String title;
    private java.lang.String desc;
    private boolean last;

    public HouseIntroDescBean() {
    }
    public HouseIntroDescBean(java.lang.String p0, java.lang.String p1, boolean p2) {
    }
    public java.lang.String getTitle() {
        return title;
    }
    public java.lang.String getDesc() {
        return desc;
    }
    public boolean isLast() {
        return last;
    }
}
