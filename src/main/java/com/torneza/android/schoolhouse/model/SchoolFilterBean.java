package com.torneza.android.schoolhouse.model;

public class SchoolFilterBean implements java.io.Serializable {
}
