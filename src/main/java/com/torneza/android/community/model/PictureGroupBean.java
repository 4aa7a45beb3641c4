/*
 * One named group of pictures, each a PictureInfoBean from the gallery package; group_name and
 * img_url_list read null when unset.
 */
package com.torneza.android.community.model;

import com.torneza.middlewarelibrary.view.gallery.model.PictureInfoBean;

import java.io.Serializable;
import java.util.List;

public class PictureGroupBean implements Serializable {
    private List<PictureInfoBean> img_url_list;
    private String group_name;

    public List<PictureInfoBean> getImg_url_list() {
        return img_url_list;
    }
    public String getGroup_name() {
        return group_name;
    }
}
