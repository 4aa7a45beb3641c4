package com.torneza.android.schoolhouse.model;

public class NewSchoolBean implements java.io.Serializable {
    private int type;
    private java.lang.String school_id;

    public int getType() {
        return type;
    }
    public java.lang.String getSchool_id() {
        return school_id;
    }
}
