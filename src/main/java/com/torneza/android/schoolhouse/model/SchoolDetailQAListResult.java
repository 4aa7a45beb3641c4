package com.torneza.android.schoolhouse.model;

public class SchoolDetailQAListResult implements java.io.Serializable {
}
