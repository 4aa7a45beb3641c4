package com.torneza.android.schoolhouse.model;

import java.io.Serializable;

public class SchoolSugBean implements Serializable {
    private String school_name;
    private int house_count;

    public String getSchool_name() {
        return school_name;
    }
    public int getHouse_count() {
        return house_count;
    }
}
