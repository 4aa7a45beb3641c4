package com.torneza.android.schoolhouse.model;

public class SchoolList implements java.io.Serializable {
}
