package com.torneza.android.newhouse.bean;

public class NewHouseTagInfo implements java.io.Serializable {
    public java.lang.String desc;
    public java.lang.String color;
    public java.lang.String bg_color;

}
