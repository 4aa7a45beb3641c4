package com.torneza.android.common.detail.model;

public class PictureListBean implements java.io.Serializable {
    private java.lang.String group_name;
    private java.util.List<java.lang.String> img_url_list;

    public java.lang.String getGroup_name() {
        return group_name;
    }
    public java.util.List<java.lang.String> getImg_url_list() {
        return img_url_list;
    }
}
