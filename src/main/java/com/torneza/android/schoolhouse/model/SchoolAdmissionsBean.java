package com.torneza.android.schoolhouse.model;

public class SchoolAdmissionsBean implements java.io.Serializable {
    public java.util.List<java.lang.String> picture_list;
    public boolean check;
    public int year;
    public java.lang.CharSequence content;
    public java.lang.CharSequence title;
    public int update;

}
