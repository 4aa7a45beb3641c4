package com.torneza.android.community.model;

import java.io.Serializable;

public class PictureGroupBean implements Serializable {
    private String img_url_list;
    private String group_name;

    public String getImg_url_list() {
        return img_url_list;
    }
    public String getGroup_name() {
        return group_name;
    }
}
