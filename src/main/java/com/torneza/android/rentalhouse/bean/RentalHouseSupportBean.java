package com.torneza.android.rentalhouse.bean;

public class RentalHouseSupportBean implements java.io.Serializable {
    public java.lang.String name;
    public java.util.Collection list;
    public java.lang.String decoration_desc;


    public static class ListBean implements java.io.Serializable {
        public int type;
        public java.lang.String name;
        public java.lang.String icon;

    }
}
