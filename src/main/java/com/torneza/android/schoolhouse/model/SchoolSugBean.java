package com.torneza.android.schoolhouse.model;

import java.io.Serializable;

public class SchoolSugBean implements Serializable {
    private String school_id;
    private String school_name;
    private String type;
    private int house_count;

    public String getSchool_id() {
        return school_id;
    }
    /** "0" a primary school, "1" a middle school, as the school lists give it. */
    public String getType() {
        return type;
    }

    public String getSchool_name() {
        return school_name;
    }
    public int getHouse_count() {
        return house_count;
    }
}
