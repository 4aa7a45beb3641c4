package com.torneza.android.common.detail.model;

public class RecommendCommunityBean implements java.io.Serializable {
    public java.lang.String name;
    public java.util.List<java.lang.String> list;

}
