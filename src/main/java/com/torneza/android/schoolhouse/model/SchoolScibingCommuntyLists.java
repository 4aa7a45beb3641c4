package com.torneza.android.schoolhouse.model;

public class SchoolScibingCommuntyLists implements java.io.Serializable {
}
