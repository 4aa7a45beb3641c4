package com.torneza.android.schoolhouse.model;

public class SchoolDetailInfo implements java.io.Serializable {
}
