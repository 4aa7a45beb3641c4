package com.torneza.android.schoolhouse.model;

public class SchoolScribingCommunityInfo implements java.io.Serializable {
    public java.lang.String community_id;
    public java.lang.String community_name;

}
