package com.torneza.android.community.model;

public class PictureGroupBean implements java.io.Serializable {
    private java.util.List<com.torneza.android.common.interf.CommunityFollowListener.PictureInfoBean> img_url_list;
    private java.lang.String group_name;

    public java.util.List<com.torneza.android.common.interf.CommunityFollowListener.PictureInfoBean> getImg_url_list() {
        return img_url_list;
    }
    public java.lang.String getGroup_name() {
        return group_name;
    }
}
