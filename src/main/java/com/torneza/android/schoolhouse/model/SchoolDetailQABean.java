package com.torneza.android.schoolhouse.model;

public class SchoolDetailQABean implements java.io.Serializable {
    public java.lang.CharSequence question;
    public java.lang.CharSequence answer;

}
