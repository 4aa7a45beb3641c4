package com.torneza.android.schoolhouse.model;

public class SchoolSugBean implements java.io.Serializable {
    private java.lang.String school_name;
    private int house_count;

    public java.lang.String getSchool_name() {
        return school_name;
    }
    public int getHouse_count() {
        return house_count;
    }
}
