package com.torneza.android.host.model;

public class HostCommentBean implements java.io.Serializable {
    public java.lang.CharSequence audit_note;
    public java.util.List<com.torneza.android.host.model.HostCommentBean.PicturesBean> pictures;
    public java.lang.CharSequence content;
    public java.lang.CharSequence community_content;

    public HostCommentBean() {
    }
    public HostCommentBean(java.lang.String p0) {
    }

    public static class PicturesBean implements java.io.Serializable {
        public java.lang.String pic_id;
        public java.lang.String url;

    }
}
