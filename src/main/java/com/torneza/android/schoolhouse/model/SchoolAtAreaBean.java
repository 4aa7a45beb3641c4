package com.torneza.android.schoolhouse.model;

public class SchoolAtAreaBean implements java.io.Serializable {
}
