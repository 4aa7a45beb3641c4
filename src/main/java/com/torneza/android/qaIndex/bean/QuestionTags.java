package com.torneza.android.qaIndex.bean;

public class QuestionTags implements java.io.Serializable {
    private com.torneza.android.qaIndex.bean.QuestionTags.TagsBean tags;

    public com.torneza.android.qaIndex.bean.QuestionTags.TagsBean getTags() {
        return tags;
    }

    public static class QuestionTag implements java.io.Serializable {
        public boolean selected;
        private java.lang.String id;
        private java.lang.String content;

        public java.lang.String getId() {
            return id;
        }
        public java.lang.String getContent() {
            return content;
        }
    }

    public static class TagsBean implements java.io.Serializable {
        public int size() {
            return 0;
        }
    }
}
