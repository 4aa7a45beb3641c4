package com.torneza.android.schoolhouse.model;

public class MiddleSchoolBean implements java.io.Serializable {
}
