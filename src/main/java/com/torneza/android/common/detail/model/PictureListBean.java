/*
 * A group name with a list of image strings in img_url_list, both read-only; the list may be null.
 */
package com.torneza.android.common.detail.model;

import java.io.Serializable;
import java.util.List;

public class PictureListBean implements Serializable {
    private String group_name;
    private List<String> img_url_list;

    public String getGroup_name() {
        return group_name;
    }
    public List<String> getImg_url_list() {
        return img_url_list;
    }
}
