package com.torneza.android.schoolhouse.model;

public class SchoolDetailQAList implements java.io.Serializable {
}
