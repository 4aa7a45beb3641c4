package com.torneza.android.host.model;

public class HostCommentBean implements java.io.Serializable {
    public java.lang.String audit_note;
    public java.util.List<com.torneza.android.host.model.HostCommentBean.PicturesBean> pictures;
    public java.lang.String content;
    public java.lang.String community_content;

    public HostCommentBean() {
    }
    public HostCommentBean(java.lang.String p0) {
        this.audit_note = p0;
    }

    public static class PicturesBean implements java.io.Serializable {
        public java.lang.String pic_id;
        public java.lang.String url;

    }
}
