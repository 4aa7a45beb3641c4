package com.torneza.android.schoolhouse.model;

public class SchoolScribingCommunityListResult implements java.io.Serializable {
}
