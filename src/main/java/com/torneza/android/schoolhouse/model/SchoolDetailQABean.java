package com.torneza.android.schoolhouse.model;

public class SchoolDetailQABean implements java.io.Serializable {
    public java.lang.String question;
    public java.lang.String answer;

}
