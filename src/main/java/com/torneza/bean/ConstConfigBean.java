/*
 * Holds one nested config entry, a title and description pair, which stays null when the source
 * gives none.
 */
package com.torneza.bean;

import java.io.Serializable;

public class ConstConfigBean implements Serializable {
    private static final long serialVersionUID = 1L;
    public CommentAttentionBean community_comment_precautions;

    public static class CommentAttentionBean implements Serializable {
        private static final long serialVersionUID = 1L;
        public String desc;
        public String title;
    }
}
