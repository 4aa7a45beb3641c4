/*
 * Carries a list of selectable tags plus a credit balance, intro text and intro URL. Apart from
 * each tag's selected flag, nothing here can change after the object is filled, and creditBalance
 * is kept as a String, not a number.
 */
package com.torneza.android.community.model;

import java.io.Serializable;
import java.util.List;

public class CommunityCommentInitData implements Serializable {
    private List<TagsBean> tags;
    private String creditBalance;
    private String creditIntroDesc;
    private String creditIntroUrl;

    public List<TagsBean> getTags() {
        return tags;
    }
    public String getCreditBalance() {
        return creditBalance;
    }
    public String getCreditIntroDesc() {
        return creditIntroDesc;
    }
    public String getCreditIntroUrl() {
        return creditIntroUrl;
    }

    public static class TagsBean implements Serializable {
        private boolean selected;
        private String name;

        public boolean isSelected() {
            return selected;
        }
        public String getName() {
            return name;
        }
        /**
         * The only setter in the file; it flips a tag's state in place inside the shared list.
         */
        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
