/*
 * Serializable comment carrying its state, audit note, content, community content and pictures,
 * each picture a pic_id and url.
 */
package com.torneza.android.host.model;

import java.io.Serializable;
import java.util.List;

public class HostCommentBean implements Serializable {
    public String state;
    public String audit_note;
    public List<HostCommentBean.PicturesBean> pictures;
    public String content;
    public String community_content;

    public HostCommentBean() {
    }
    /**
     * Stores the value as audit_note only; all other fields stay null.
     */
    public HostCommentBean(String value) {
        this.audit_note = value;
    }

    public static class PicturesBean implements Serializable {
        public String pic_id;
        public String url;

    }
}
