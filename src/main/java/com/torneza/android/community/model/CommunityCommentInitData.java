package com.torneza.android.community.model;

public class CommunityCommentInitData implements java.io.Serializable {
    private java.util.List<java.lang.String> tags;
    private java.lang.String creditBalance;
    private java.lang.String creditIntroDesc;
    private java.lang.String creditIntroUrl;

    public java.util.List<java.lang.String> getTags() {
        return tags;
    }
    public java.lang.String getCreditBalance() {
        return creditBalance;
    }
    public java.lang.String getCreditIntroDesc() {
        return creditIntroDesc;
    }
    public java.lang.String getCreditIntroUrl() {
        return creditIntroUrl;
    }

    public static class TagsBean implements java.io.Serializable {
        private boolean selected;
        private java.lang.String name;

        public boolean isSelected() {
            return selected;
        }
        public java.lang.String getName() {
            return name;
        }
        public void setSelected(boolean p0) {
            this.selected = p0;
        }
    }
}
