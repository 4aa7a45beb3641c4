package com.torneza.android.community.model;

public class PictureGroupBean implements java.io.Serializable {
    private java.lang.String img_url_list;
    private java.lang.String group_name;

    public java.lang.String getImg_url_list() {
        return img_url_list;
    }
    public java.lang.String getGroup_name() {
        return group_name;
    }
}
