package com.torneza.android.schoolhouse.model;

public class SchoolAdmissionsBean implements java.io.Serializable {
    public java.util.List<java.lang.String> picture_list;
    public boolean check;
    public int year;
    public java.lang.String content;
    public java.lang.String title;
    public int update;

}
