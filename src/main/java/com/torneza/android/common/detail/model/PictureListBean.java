package com.torneza.android.common.detail.model;

public class PictureListBean implements java.io.Serializable {
    private java.lang.String group_name;
    private com.torneza.android.common.detail.model.PictureListBean.Img_url_listBean img_url_list;

    public java.lang.String getGroup_name() {
        return group_name;
    }
    public com.torneza.android.common.detail.model.PictureListBean.Img_url_listBean getImg_url_list() {
        return img_url_list;
    }

    public static class Img_url_listBean implements java.io.Serializable {
        public int size() {
            return 0;
        }
        public java.lang.String get(int p0) {
            return null;
        }
    }
}
